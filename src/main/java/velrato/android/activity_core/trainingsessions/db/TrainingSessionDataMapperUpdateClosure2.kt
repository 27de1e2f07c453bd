/*
 * Updates one session through UpdateTrainingSessions and, concurrently, its activity links through
 * TrainingSessionDataMapper.updateTrainingSessionActivities, returning both results once awaitAll
 * finishes.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.UpdateTrainingSessions
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class TrainingSessionDataMapperUpdateClosure2(
    private val session: TrainingSession,
) : suspend (CoroutineScope) -> List<Any?> {

    /**
     * The second block is typed Unit, so its result is Unit whether or not the links were updated.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Any?> =
        awaitAll(
            scope.async { UpdateTrainingSessions(listOf(session)).execute() },
            scope.async<Unit> {
                // A session with no instances and no links leaves its stored links untouched
                // instead of replacing them with none.
                val hasConnectedActivities =
                    session.activityInstances != null || session.trainingSessionActivities != null
                // Null instances with an empty links list still pass this check, so the update is
                // called with that session.
                if (hasConnectedActivities) {
                    TrainingSessionDataMapper.updateTrainingSessionActivities(listOf(session))
                }
            },
        )
}
