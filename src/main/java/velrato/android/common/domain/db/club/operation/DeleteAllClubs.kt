/*
 * Deletes every club row, since a null where clause matches all rows, and returns the removed
 * count.
 */
package velrato.android.common.domain.db.club.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllClubs : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete("club", null, null)
    }
}
