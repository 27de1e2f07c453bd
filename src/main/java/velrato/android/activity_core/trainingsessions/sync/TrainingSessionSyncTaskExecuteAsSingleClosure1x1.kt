package velrato.android.activity_core.trainingsessions.sync

import kotlinx.coroutines.CoroutineScope

/** Runs the given suspending block inside a coroutine scope. */
class TrainingSessionSyncTaskExecuteAsSingleClosure1x1(
        private val function: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored; the wrapped block runs directly in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        function()
    }
}
