package velrato.android.common.domain.sync.task.bodymetric

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

/**
 * Sends deleted and unsynced body metrics and reports the result to the subscriber.
 */
class SendBodyMetricSyncTaskSyncClosure1x1(private val task: SendBodyMetricSyncTask, private val subscriber: SingleSubscriber<in Number>) : suspend (CoroutineScope) -> Unit {

    /**
     * Deleted metrics are sent before unsynced ones; any throwable from either is passed to the
     * subscriber as an error instead of escaping.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Logger.logWithDefaultTag("Run send bodymetrics sync task")

            // run the actual bodymetric sendings
            task.sendDeletedBodyMetrics.sendDeleted()
            // Not reached if sending deletions throws.
            task.sendUnSyncedBodyMetrics.sendUnsynced()

            // finish task
            OnSuccessLogTime<Any?>(subscriber, "send bodymetrics sync task finished").call()
        } catch (e: Throwable) {
            OnSyncError(subscriber).call(e)
        }
    }
}
