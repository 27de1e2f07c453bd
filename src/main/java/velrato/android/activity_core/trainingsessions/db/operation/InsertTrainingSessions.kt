/*
 * Maps each session in the list to column values and inserts it as a new row of the
 * training_session table.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.db.TrainingSessionMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class InsertTrainingSessions(
    val trainingSessions: List<TrainingSession>
)
    : AsyncDatabaseListTransaction<TrainingSession>(trainingSessions) {
    override fun runStatement(item: TrainingSession): Int {
        val contentValues = TrainingSessionMapper.toContentValues(item)
        val result = database.insert("training_session", null, contentValues)
        // The row id from insert becomes a success flag. An id such as 7 gives 1, and the error
        // value -1 gives 0.
        return if (result > 0) 1 else 0
    }
}
