/*
 * Coroutine body behind CoachClientBodyMetricSyncTask.sync. It downloads the selected client's
 * body metrics, or emits 0L when no client is selected or the client has no user id.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric

import velrato.android.common.extensions.awaitSingle
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

class CoachClientBodyMetricSyncTaskSyncClosure1x1(
    private val task: CoachClientBodyMetricSyncTask,
    private val subscriber: SingleSubscriber<in Number?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val coachClient = task.coachClientRepository.findSelected().awaitSingle()
            if (coachClient != null && coachClient.hasUserId()) {
                task.executeRequestForCoachClient(coachClient, subscriber)
            } else {
                subscriber.onSuccess(0L)
            }
        } catch (e: Throwable) {
            Logger.recordThrowable(e)
            // Every Throwable, including one from the download or the timestamp step, is recorded
            // and then passed on, so the subscriber gets a terminal event on failure as well.
            subscriber.onError(e)
        }
    }
}
