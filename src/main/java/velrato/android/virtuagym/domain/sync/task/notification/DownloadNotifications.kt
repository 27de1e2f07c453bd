/*
 * Downloads notifications into local storage, then completes the subscriber. call blocks on a
 * coroutine, reads the last NOTIFICATION sync time and fetches the list. If the list has entries,
 * deleted ones go to DeleteNotifications and the rest go to ReplaceNotifications. Any throwable
 * from the fetch or storage is routed to OnSyncError instead of propagating. On success,
 * OnSuccessUpdateSyncTimestamp runs for NOTIFICATION.
 */
package velrato.android.virtuagym.domain.sync.task.notification

import velrato.android.common.domain.sync.OnSyncError
import velrato.android.virtuagym.domain.api.notification.requester.NotificationRequester
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.db.notification.operation.DeleteNotifications
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.domain.sync.timestamptracker.OnSuccessUpdateSyncTimestamp
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class DownloadNotifications @Inject constructor() : Single.OnSubscribe<Number> {
    @Inject
    lateinit var requester: NotificationRequester

    @Inject
    lateinit var dataMapper: NotificationDataMapper

    override fun call(subscriber: SingleSubscriber<in Number>) = runBlocking {
        // The timestamp is read before the fetch, so the first-download check reflects the state
        // before this run updates it.
        val lastMobileSyncTimestamp = SyncTimestampTracker.getLastSyncTimestamp(SyncTimestampTracker.Options.NOTIFICATION).timeInMillis
        try {
            val notifications = requester.fetchNotifications()

            // An empty response skips storage but still reaches the success callback below.
            if (notifications.isNotEmpty()) {
                // A stored time of 0 ms counts as no earlier sync, so on that run every
                // notification is flagged clicked and viewed before storage.
                val shouldMarkAsViewedOnInsert = lastMobileSyncTimestamp == 0L
                insertOrDeleteNotifications(notifications, shouldMarkAsViewedOnInsert)
            }

            OnSuccessUpdateSyncTimestamp(subscriber, "notifications downloaded", SyncTimestampTracker.Options.NOTIFICATION).call()
        } catch (e: Throwable) {
            OnSyncError(subscriber).call(e)
        }
    }

    private suspend fun insertOrDeleteNotifications(notifications: List<Notification>, markAsViewed: Boolean) {
        val toDelete = ArrayList<Notification>()
        val toInsert = ArrayList<Notification>()

        for (notification in notifications) {
            if (notification.isDeleted) toDelete.add(notification) else toInsert.add(notification)

            if (markAsViewed) {
                // We mark the notification as clicked and seen on insert if we're doing the initial download
                notification.isClicked = true
                notification.isViewed = true
            }
        }

        ReplaceNotifications(toInsert).execute()
        DeleteNotifications(toDelete).execute()
    }
}
