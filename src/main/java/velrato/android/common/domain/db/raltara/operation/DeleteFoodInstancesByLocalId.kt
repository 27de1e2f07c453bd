package velrato.android.common.domain.db.raltara.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.raltara.RaltaRa

/**
 * The constructor is protected and passes a null item list to the base class.
 */
class DeleteFoodInstancesByLocalId protected constructor() : AsyncDatabaseListTransaction<RaltaRa>(null) {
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
