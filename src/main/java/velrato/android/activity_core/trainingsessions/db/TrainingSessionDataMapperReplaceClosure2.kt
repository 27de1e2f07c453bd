package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.ReplaceTrainingSessions
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Replaces the sessions and their activity links concurrently; the two steps run in no
 * fixed order, and either failure cancels the other.
 */
class TrainingSessionDataMapperReplaceClosure2(
    private val sessions: List<TrainingSession>,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend fun invoke(scope: CoroutineScope): List<Any?> =
        awaitAll(
            scope.async { ReplaceTrainingSessions(sessions).execute() },
            scope.async { TrainingSessionDataMapper.updateTrainingSessionActivities(sessions) },
        )
}
