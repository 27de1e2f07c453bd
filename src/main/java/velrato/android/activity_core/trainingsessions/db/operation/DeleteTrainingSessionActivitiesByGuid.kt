/*
 * For each session in the list, deletes the activity rows whose training_session_guid matches that
 * session's guid. The training_session rows themselves stay in place.
 */
package velrato.android.activity_core.trainingsessions.db.operation

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

/**
 * Deletes training session activities by the guids of a list of TrainingSessions.
 */
class DeleteTrainingSessionActivitiesByGuid(trainingSessions: List<TrainingSession>)
    : AsyncDatabaseListTransaction<TrainingSession>(trainingSessions) {

    /**
     * Runs once per list item and returns that item's delete result unchanged, not mapped to 1 or
     * 0.
     */
    override fun runStatement(item: TrainingSession): Int {

        return with(database) {
            val columnGuid = "training_session_guid"
            // The column name is training_session_guid, not guid, so the filter selects activities
            // by their parent session.
            val clause = stringWhereClause(columnGuid, item.guid)
            delete(
                "training_session_activity_instance",
                clause,
                stringArgs(item.guid)
            )
        }
    }
}
