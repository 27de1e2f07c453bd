/*
 * Turns training sessions into database writes. Each public call switches to Dispatchers.IO and
 * passes a closure object to withContext as the block to run there. Updating activities first runs
 * DeleteTrainingSessionActivitiesByGuid and then inserts the activities again.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.DeleteTrainingSessionActivitiesByGuid
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TrainingSessionDataMapper {

    // Removes the stored activities of the sessions, then inserts them again
    internal suspend fun updateTrainingSessionActivities(trainingSessions: List<TrainingSession>) {
        // The delete finishes before the insert starts, so it cannot remove the activities
        // inserted next; it runs outside withContext, on the caller's dispatcher.
        DeleteTrainingSessionActivitiesByGuid(trainingSessions).execute()
        insertTrainingSessionActivities(trainingSessions)
    }

    suspend fun insertTrainingSessionActivities(trainingSessions: List<TrainingSession>) {
        // The closure gets the IO scope as its only argument and takes the place of a lambda
        // block.
        withContext(Dispatchers.IO, TrainingSessionDataMapperInsertTrainingSessionActivitiesClosure2(trainingSessions))
    }

    suspend fun insert(trainingSession: TrainingSession): List<Any?> {
        return withContext(Dispatchers.IO, TrainingSessionDataMapperInsertClosure2(trainingSession))
    }

    suspend fun update(trainingSession: TrainingSession): List<Any?> {
        return withContext(Dispatchers.IO, TrainingSessionDataMapperUpdateClosure2(trainingSession))
    }
}
