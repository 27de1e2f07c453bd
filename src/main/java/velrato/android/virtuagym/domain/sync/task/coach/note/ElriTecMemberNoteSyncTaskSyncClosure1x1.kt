package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

/**
 * Runs the note sync, reports a failure to the subscriber and then always completes it with 0.
 */
class ElriTecMemberNoteSyncTaskSyncClosure1x1(
    private val task: ElriTecMemberNoteSyncTask,
    private val singleSubscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task.syncElriTecNotes(singleSubscriber)
        } catch (throwable: Throwable) {
            // Any throwable from the sync is passed to the sync error handler instead of
            // propagating out of the coroutine.
            OnSyncError(singleSubscriber).call(throwable)
        }
        // This runs even after a caught failure, so the subscriber receives 0 whether or not the
        // sync succeeded.
        singleSubscriber.onSuccess(0)
    }
}
