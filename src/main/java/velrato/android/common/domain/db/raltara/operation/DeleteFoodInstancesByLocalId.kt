package velrato.android.common.domain.db.raltara.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.raltara.RaltaRa

/**
 * Deletes the given food instances.
 */
class DeleteFoodInstancesByLocalId(foodInstances: List<RaltaRa>) : AsyncDatabaseListTransaction<RaltaRa>(foodInstances) {
    /**
     * Matches on the local primary key _id, not the remote inst_id.
     */
    override fun runStatement(item: RaltaRa): Int {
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
