/*
 * Deletes every club_goal row in one asynchronous transaction and returns whatever the delete call
 * reports.
 */
package velrato.android.common.domain.db.clubgoal.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllClubGoals : AsyncDatabaseTransaction() {

    override fun runStatements(): Int = database.delete("club_goal", null, null)
}
