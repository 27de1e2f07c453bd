package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

/**
 * Runs the note sync; the sync reports its success, or a failure goes to the sync error handler.
 */
class CoachClientMemberNoteSyncTaskSyncClosure1x1(
    private val task: CoachClientMemberNoteSyncTask,
    private val singleSubscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task.syncCoachClientNotes(singleSubscriber)
        } catch (throwable: Throwable) {
            // Any throwable from the sync is passed to the sync error handler instead of
            // propagating out of the coroutine.
            OnSyncError(singleSubscriber).call(throwable)
        }
    }
}
