/*
 * Bridges the coroutine download to the Rx subscriber: any Throwable is logged and swallowed, so
 * the subscriber gets onSuccess(0) and never onError.
 */
package velrato.android.virtuagym.domain.sync.task.coach.planinstance

import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

class CoachClientPlanInstanceSyncTaskSyncClosure1x1(
    private val task: CoachClientPlanInstanceSyncTask,
    private val singleSubscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            task.downloadPlanInstancesForSelectedCoachClient()
        } catch (e: Throwable) {
            Logger.recordThrowable(e)
        }

        singleSubscriber.onSuccess(0)
    }
}
