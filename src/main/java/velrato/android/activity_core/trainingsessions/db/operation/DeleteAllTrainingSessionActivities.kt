/*
 * Removes every row from the training_session_activity_instance table by passing no where clause
 * and no arguments to delete.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllTrainingSessionActivities
    : AsyncDatabaseTransaction() {
    override fun runStatements(): Int = with(database) {
        delete("training_session_activity_instance", null, null)
    }
}
