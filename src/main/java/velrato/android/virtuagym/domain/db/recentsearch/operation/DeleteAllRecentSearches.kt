/*
 * Clears every recent search for all clubs.
 */
package velrato.android.virtuagym.domain.db.recentsearch.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable

class DeleteAllRecentSearches : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // Null where clause and arguments select all rows.
        return database.delete(RecentSearchTable.TABLE_NAME, null, null)
    }
}
