/*
 * Deletes every row of the food_plan table and returns the Int that the delete call gives back.
 */
package velrato.android.common.domain.db.foodplan.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllFoodPlans : AsyncDatabaseTransaction() {

    override fun runStatements(): Int = database.delete("food_plan", null, null)

}
