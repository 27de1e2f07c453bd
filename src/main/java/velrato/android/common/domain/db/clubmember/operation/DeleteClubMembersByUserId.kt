/*
 * Deletes the club_member rows whose user_id matches the given user's remoteId, in one
 * asynchronous transaction.
 */
package velrato.android.common.domain.db.clubmember.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubmember.ClubMemberTable
import velrato.android.common.domain.model.user.User

class DeleteClubMembersByUserId(val user: User) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // The where clause and its bound argument both come from user.remoteId, so only that
        // user's rows are removed.
        return database.delete(
            ClubMemberTable.NAME,
            entityIdWhereClause(ClubMemberTable.USER_ID, user.remoteId),
            longArgs(user.remoteId)
        )
    }
}
