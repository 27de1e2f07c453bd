/*
 * Deletes one training session and its activities, running both operations at the same time in the
 * given scope. The returned list holds the session result first and the activities result second.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.DeleteTrainingSession
import velrato.android.activity_core.trainingsessions.db.operation.DeleteTrainingSessionActivitiesByGuid
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class TrainingSessionDataMapperDeleteClosure2(
    private val trainingSession: TrainingSession
) : suspend (CoroutineScope) -> List<Int> {

    override suspend fun invoke(scope: CoroutineScope): List<Int> {
        return awaitAll(
            scope.async { DeleteTrainingSession(trainingSession).execute() },
            scope.async { DeleteTrainingSessionActivitiesByGuid(listOf(trainingSession)).execute() },
        )
    }
}
