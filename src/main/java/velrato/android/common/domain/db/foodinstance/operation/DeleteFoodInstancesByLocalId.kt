/*
 * Removes the listed food instances by their local id, matching each item's localId against the
 * _id column.
 */
package velrato.android.common.domain.db.foodinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodinstance.FoodInstance

/**
 * Deletes the given food instances.
 */
class DeleteFoodInstancesByLocalId(foodInstances: List<FoodInstance>) : AsyncDatabaseListTransaction<FoodInstance>(foodInstances) {
    /**
     * Returns how many rows this item's delete removed; the same localId feeds both the where
     * clause and its bound argument.
     */
    override fun runStatement(item: FoodInstance): Int {
        val localId = item.localId
        return database
                .delete(
                        "food_instance",
                        entityIdWhereClause(
                                "_id",
                                localId),
                        longArgs(localId)
                )
    }
}
