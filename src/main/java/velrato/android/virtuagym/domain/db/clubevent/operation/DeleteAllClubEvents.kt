/*
 * A transaction that empties the club_event table by calling delete with no where clause, so every
 * row is removed whatever its user or club.
 */
package velrato.android.virtuagym.domain.db.clubevent.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable

/**
 * A database transaction that deletes all club events.
 */
class DeleteAllClubEvents : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete(ClubEventTable.TABLE_NAME, null, null)
    }

}
