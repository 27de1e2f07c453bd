/*
 * Removes every row from the training_session table by calling delete with no where clause and no
 * arguments.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllTrainingSessions
    : AsyncDatabaseTransaction() {
    override fun runStatements(): Int = with(database) {
        delete("training_session", null, null)
    }
}
