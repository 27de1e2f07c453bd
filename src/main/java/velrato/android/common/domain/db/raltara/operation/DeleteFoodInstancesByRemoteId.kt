package velrato.android.common.domain.db.raltara.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.raltara.RaltaRa

/**
 * Deletes each given instance by its remote id.
 */
class DeleteFoodInstancesByRemoteId(foodInstances: List<RaltaRa>) : AsyncDatabaseListTransaction<RaltaRa>(foodInstances) {

    /**
     * Any local row carrying the same inst_id is removed, whatever its local _id.
     */
    override fun runStatement(item: RaltaRa): Int {
        val remoteId = item.remoteId
        return database.delete(
                "food_instance",
                entityIdWhereClause("inst_id", remoteId),
                longArgs(remoteId)
        )
    }

}
