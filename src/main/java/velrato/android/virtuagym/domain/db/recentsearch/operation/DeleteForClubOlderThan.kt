/*
 * Deletes one club's recent searches whose timestamp lies before a cutoff.
 */
package velrato.android.virtuagym.domain.db.recentsearch.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable

class DeleteForClubOlderThan(
    private val clubId: Long,
    private val timestamp: Timestamp
) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete(
            RecentSearchTable.TABLE_NAME,
            "${RecentSearchTable.KEY_CLUB_ID} = $clubId AND ${RecentSearchTable.KEY_TIMESTAMP} < ${timestamp.timeInMillis}",
            null
        )
    }
}
