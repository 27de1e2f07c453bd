/*
 * Empties the food_instance table: a null where clause and null arguments make SQLite delete every
 * row and return that count.
 */
package velrato.android.common.domain.db.foodinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllFoodInstances : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database
                .delete(
                        "food_instance",
                        null,
                        null)
    }

}
