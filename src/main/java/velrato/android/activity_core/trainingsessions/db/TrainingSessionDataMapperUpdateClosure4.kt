/*
 * Runs as a suspend function value on a caller-supplied coroutine scope, so both update jobs start
 * as children of that scope and their two results come back in launch order.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.UpdateTrainingSessions
import velrato.android.activity_core.trainingsessions.model.TrainingSession

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Updates the training sessions and their activities concurrently and waits for both to finish. */
class TrainingSessionDataMapperUpdateClosure4(
    private val trainingSessions: List<TrainingSession>
) : suspend (CoroutineScope) -> List<Any> {

    override suspend fun invoke(scope: CoroutineScope): List<Any> {
        // awaitAll keeps argument order and fails as soon as either deferred fails, so an error in
        // one update surfaces here.
        return awaitAll(
            scope.async { UpdateTrainingSessions(trainingSessions).execute() },
            scope.async { TrainingSessionDataMapper.updateTrainingSessionActivities(trainingSessions) }
        )
    }
}
