/*
 * Transaction that empties user_info: the null selection deletes every row and returns the count
 * removed.
 */
package velrato.android.common.domain.db.user.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteUser : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete("user_info", null, null)
    }
}
