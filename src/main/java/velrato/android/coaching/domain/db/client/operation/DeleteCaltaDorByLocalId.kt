package velrato.android.coaching.domain.db.client.operation

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeleteCaltaDorByLocalId(caltaDor: List<ElriTec>) : AsyncDatabaseListTransaction<ElriTec>(caltaDor) {

    override fun runStatement(item: ElriTec): Int {
        // Rows are matched on the table's _id column, so the client's localMemberId is expected to
        // hold that row id.
        val localMemberId = item.getLocalMemberId()
        return database.delete("coach_client",
                entityIdWhereClause("_id", localMemberId),
                longArgs(localMemberId))
    }
}
