/*
 * Removes the listed food instances by remoteId, matched against the inst_id column instead of the
 * local _id column.
 */
package velrato.android.common.domain.db.foodinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodinstance.FoodInstance

class DeleteFoodInstancesByRemoteId(foodInstances: List<FoodInstance>) : AsyncDatabaseListTransaction<FoodInstance>(foodInstances) {

    /**
     * Returns the count for this item; every row carrying that inst_id is removed.
     */
    override fun runStatement(item: FoodInstance): Int {
        val remoteId = item.remoteId
        return database.delete(
                "food_instance",
                entityIdWhereClause("inst_id", remoteId),
                longArgs(remoteId)
        )
    }

}
