/*
 * Maps each activity in the list to column values and inserts it as a new row of
 * training_session_activity_instance.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.db.TrainingSessionActivityMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class InsertTrainingSessionActivities(
    val activities: List<TrainingSessionActivity>
)
    : AsyncDatabaseListTransaction<TrainingSessionActivity>(activities) {
    override fun runStatement(item: TrainingSessionActivity): Int {
        val contentValues = TrainingSessionActivityMapper.toContentValues(item)
        val result = database.insert("training_session_activity_instance", null, contentValues)
        // insert gives the new row id, or -1 on error. So a stored activity counts 1 and a failed
        // one 0. For example, id 42 gives 1 and -1 gives 0.
        return if (result > 0) 1 else 0
    }
}
