/*
 * Inserts one session's activities by passing it as a one-element list to
 * TrainingSessionDataMapper.insertTrainingSessionActivities, which switches to Dispatchers.IO
 * itself.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope

class TrainingSessionDataMapperInsertClosure2x2(
    private val trainingSession: TrainingSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TrainingSessionDataMapper.insertTrainingSessionActivities(listOf(trainingSession))
    }
}
