/*
 * Writes each session in the list into training_session with SQLite REPLACE, so a row that clashes
 * on a unique constraint is swapped for the mapped values.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.db.TrainingSessionMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class ReplaceTrainingSessions(
    val trainingSessions: List<TrainingSession>
)
    : AsyncDatabaseListTransaction<TrainingSession>(trainingSessions) {
    override fun runStatement(item: TrainingSession): Int {
        val contentValues = TrainingSessionMapper.toContentValues(item)
        // replace removes any conflicting row and inserts the new one, returning its row id or -1
        // on error. That id is turned into 1 or 0.
        val result = database.replace("training_session", null, contentValues)
        return if (result > 0) 1 else 0
    }
}
