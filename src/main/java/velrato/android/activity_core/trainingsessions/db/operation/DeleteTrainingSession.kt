/*
 * Deletes from training_session the rows whose guid column matches the guid of the session passed
 * in.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteTrainingSession(
    val trainingSession: TrainingSession
)
    : AsyncDatabaseTransaction() {
    override fun runStatements(): Int = with(database) {
        // The where clause and its argument are both built from the same guid. Activity rows
        // linked to this session are not touched by this call.
        delete(
            "training_session",
            stringWhereClause("guid", trainingSession.guid),
            stringArgs(trainingSession.guid)
        )
    }
}
