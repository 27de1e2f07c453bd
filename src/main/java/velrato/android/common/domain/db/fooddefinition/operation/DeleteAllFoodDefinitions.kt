/*
 * Removes every row of the food_definition table and returns the count that the delete reports.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/**
 * Empty the food definition table.
 */
class DeleteAllFoodDefinitions : AsyncDatabaseTransaction() {
    override fun runStatements(): Int {
        // The where clause "1" holds for each row, which makes SQLite report the deleted count.
        return database.delete("food_definition", "1", null)
    }
}
