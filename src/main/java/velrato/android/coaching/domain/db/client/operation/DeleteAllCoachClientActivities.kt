package velrato.android.coaching.domain.db.client.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/**
 * Removes the activities of every stored coach client (by the clients' user ids), so it must run
 * before the coach clients themselves are deleted.
 */
class DeleteAllCoachClientActivities : AsyncDatabaseTransaction() {

    override fun runStatements(): Int =
        database.delete("actinst", "user_id IN (SELECT user_id FROM coach_client)", null)
}
