/*
 * Clears every row of the member_permission table inside an asynchronous database transaction.
 */
package velrato.android.coaching.domain.db.permission.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllMemberPermissions : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // A null where clause and null arguments apply the delete to all rows.
        return database.delete("member_permission", null, null)
    }
}
