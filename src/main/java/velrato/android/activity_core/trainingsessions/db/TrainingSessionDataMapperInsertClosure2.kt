/*
 * Starts two async children in the caller's scope, each built from the same session by the
 * Closure2x1 and Closure2x2 blocks, and returns their results once both finish.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class TrainingSessionDataMapperInsertClosure2(
    private val session: TrainingSession,
) : suspend (CoroutineScope) -> List<Any?> {

    /**
     * awaitAll returns results in argument order and throws if either deferred fails.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Any?> =
        awaitAll(
            scope.async(block = TrainingSessionDataMapperInsertClosure2x1(session)),
            scope.async(block = TrainingSessionDataMapperInsertClosure2x2(session)),
        )
}
