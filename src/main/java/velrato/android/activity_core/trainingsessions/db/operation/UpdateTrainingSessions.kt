package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.db.TrainingSessionMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class UpdateTrainingSessions(
    val trainingSessions: List<TrainingSession>
)
    : AsyncDatabaseListTransaction(trainingSessions) {
    override fun runStatement(item: Any): Int {
        item as TrainingSession
        val contentValues = TrainingSessionMapper.toContentValues(item)
        // Rows are matched by guid; a session with no stored row updates nothing and counts 0.
        val result = database.update("training_session", contentValues, where("guid", item.guid), args(item.guid))
        return if (result > 0) 1 else 0
    }
}
