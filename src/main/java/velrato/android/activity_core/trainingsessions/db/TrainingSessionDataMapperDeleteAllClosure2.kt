/*
 * Runs DeleteAllTrainingSessions and DeleteAllTrainingSessionActivities at the same time as
 * children of the given scope, then returns their two Int results.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.DeleteAllTrainingSessionActivities
import velrato.android.activity_core.trainingsessions.db.operation.DeleteAllTrainingSessions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class TrainingSessionDataMapperDeleteAllClosure2 : suspend (CoroutineScope) -> List<Int> {

    override suspend fun invoke(scope: CoroutineScope): List<Int> {
        // awaitAll throws if either delete fails, so no list is returned; on success the results
        // stay in argument order, sessions first and activities second.
        return awaitAll(
            scope.async { DeleteAllTrainingSessions().execute() },
            scope.async { DeleteAllTrainingSessionActivities().execute() },
        )
    }
}
