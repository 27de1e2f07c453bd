/*
 * Empties the banner table in a transaction and returns the number of rows removed.
 */
package velrato.android.common.domain.db.banner.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllBanners : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete("banner", null, null)
    }
}
