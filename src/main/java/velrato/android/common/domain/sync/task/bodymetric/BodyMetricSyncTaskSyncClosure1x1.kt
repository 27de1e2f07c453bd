/*
 * Coroutine body for body metric sync. It uploads deleted metrics, then unsynced ones, then
 * downloads from the server only if the user lacks coaching features and may track progress. It
 * then publishes a BODYMETRIC finished event on the sync bus and signals success to the subscriber
 * with a timing log. Any throwable from these steps goes to OnSyncError instead.
 */
package velrato.android.common.domain.sync.task.bodymetric

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger

import kotlinx.coroutines.CoroutineScope

import rx.SingleSubscriber

class BodyMetricSyncTaskSyncClosure1x1(
    private val task: BodyMetricSyncTask,
    private val subscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Logger.logWithDefaultTag("Run bodymetric sync task")

            // Local deletions and changes are sent before any download, so the server has them
            // first.
            task.sendDeletedBodyMetrics.sendDeleted()
            task.sendUnSyncedBodyMetrics.sendUnsynced()

            if (task.userDetails.hasCoachingFeatures() == false &&
                task.syncPermissionInteractor.canTrackProgress()
            ) {
                task.downloadBodyMetrics.download()
            }

            task.syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.BODYMETRIC)
            OnSuccessLogTime<Any?>(subscriber, "bodymetric sync task finished").call()
        } catch (throwable: Throwable) {
            // Catches every Throwable, coroutine cancellation included, and hands it to the
            // subscriber as an error.
            OnSyncError(subscriber).call(throwable)
        }
    }
}
