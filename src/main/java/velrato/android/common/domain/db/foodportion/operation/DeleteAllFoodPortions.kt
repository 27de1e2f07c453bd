/*
 * Removes every row from the food_portion table by passing no where clause or arguments.
 */
package velrato.android.common.domain.db.foodportion.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllFoodPortions : AsyncDatabaseTransaction() {
    override fun runStatements(): Int = database.delete("food_portion", null, null)

}
