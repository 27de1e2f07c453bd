package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.db.TrainingSessionMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

/**
 * Overwrites, for each session in the list, the training_session rows whose guid matches, using
 * values from the mapper.
 */
class UpdateTrainingSessions(
    val trainingSessions: List<TrainingSession>
)
    : AsyncDatabaseListTransaction<TrainingSession>(trainingSessions) {
    override fun runStatement(item: TrainingSession): Int {
        val contentValues = TrainingSessionMapper.toContentValues(item)
        val result = database.update("training_session", contentValues, stringWhereClause("guid", item.guid), stringArgs(item.guid))
        // update returns how many rows changed. If two rows matched, the count 2 still gives 1. If
        // no row has that guid, nothing is created and the result is 0.
        return if (result > 0) 1 else 0
    }
}
