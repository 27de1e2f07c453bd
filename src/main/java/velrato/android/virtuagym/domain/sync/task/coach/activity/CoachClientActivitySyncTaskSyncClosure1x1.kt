/*
 * Coroutine body that runs the activity download of the selected coach client for one subscriber,
 * recording any Throwable with Logger.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity

import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

class CoachClientActivitySyncTaskSyncClosure1x1(
    private val task: CoachClientActivitySyncTask,
    private val singleSubscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    // Failures are only logged; the subscriber is always notified of success
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task.downloadActivitiesSelectedCoachClient()
        } catch (throwable: Throwable) {
            Logger.recordThrowable(throwable)
        }

        // The 0 is constant and does not reflect how many activities were downloaded.
        singleSubscriber.onSuccess(0)
    }
}
