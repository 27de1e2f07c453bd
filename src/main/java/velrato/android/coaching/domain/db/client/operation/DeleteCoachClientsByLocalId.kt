/*
 * Deletes coach client rows from coach_client, one statement per listed client, matching each
 * client's local member id against the _id column.
 */
package velrato.android.coaching.domain.db.client.operation

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeleteCoachClientsByLocalId(coachClients: List<CoachClient>) : AsyncDatabaseListTransaction<CoachClient>(coachClients) {

    override fun runStatement(item: CoachClient): Int {
        // This one id feeds both the where clause and its bound argument, so the two stay in step.
        val localMemberId = item.getLocalMemberId()
        return database.delete("coach_client",
                entityIdWhereClause("_id", localMemberId),
                longArgs(localMemberId))
    }
}
