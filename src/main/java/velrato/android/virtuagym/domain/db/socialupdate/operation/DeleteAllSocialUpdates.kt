/*
 * Clears the socialupdate table as an asynchronous database transaction.
 */
package velrato.android.virtuagym.domain.db.socialupdate.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllSocialUpdates : AsyncDatabaseTransaction() {

    /**
     * Null where-clause and arguments select every row.
     */
    override fun runStatements(): Int = database.delete("socialupdate", null, null)
}
