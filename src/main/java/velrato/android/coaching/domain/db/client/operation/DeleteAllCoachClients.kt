/*
 * Deletes every coach client row by calling delete on coach_client with no where clause or
 * arguments.
 */
package velrato.android.coaching.domain.db.client.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllCoachClients : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete("coach_client", null, null)
    }
}
