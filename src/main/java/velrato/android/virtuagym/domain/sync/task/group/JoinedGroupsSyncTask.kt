/*
 * Sync task for joined groups whose inner SyncJoinedGroups on-subscribe runs DownloadJoinedGroups
 * as a Single and relays the result to the outer subscriber. On success it first publishes a
 * GROUPS sync-finished event on the SyncBus and then lets OnSuccessLogTime complete. Errors go to
 * OnSyncError.
 */
package velrato.android.virtuagym.domain.sync.task.group

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.task.SyncTask
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class JoinedGroupsSyncTask @Inject constructor() : SyncTask() {
    @Inject
    lateinit var downloadJoinedGroups: DownloadJoinedGroups

    @Inject
    lateinit var syncBus: SyncBus

    /**
     * This is an inner class so it can reach the enclosing task's injected downloadJoinedGroups
     * and syncBus.
     */
    inner class SyncJoinedGroups : Single.OnSubscribe<Number> {
        override fun call(subscriber: SingleSubscriber<in Number>) {
            val onSuccess = object : OnSuccessLogTime<Number>(subscriber, "joined groups sync task finished") {
                override fun call() {
                    syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.GROUPS)
                    super.call()
                }
            }
            val onError = OnSyncError(subscriber)

            Single.create(downloadJoinedGroups)
                    .subscribe(onSuccess, onError)
        }
    }
}
