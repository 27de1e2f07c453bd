/*
 * Success callback for the club sync that publishes a sync-finished event on the task's sync bus
 * before running the inherited CommonOnSuccessUpdateSyncTimestamp call.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

import rx.SingleSubscriber

class ClubSyncTaskSyncClubsOnSuccessClosure(
    val task: ClubSyncTask,
    subscriber: SingleSubscriber<in Number>,
    options: CommonSyncTimestampTracker.Options,
) : CommonOnSuccessUpdateSyncTimestamp(
    subscriber,
    "club sync task finished",
    options,
) {
    override fun call() {
        // The event is always for CLUB, whatever options the constructor received.
        task.syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.CLUB)
        super.call()
    }
}
