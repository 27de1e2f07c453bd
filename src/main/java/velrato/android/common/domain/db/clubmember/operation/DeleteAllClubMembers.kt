/*
 * Empties the club_member table in one asynchronous transaction. Passing null for both the where
 * clause and its arguments matches every row.
 */
package velrato.android.common.domain.db.clubmember.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubmember.ClubMemberTable

class DeleteAllClubMembers : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete(ClubMemberTable.NAME, null, null)
    }
}
