/*
 * Runs its three steps in a fixed order, so an exception in any one stops the later ones. A failed
 * token delete leaves both the notifications and the NOTIFICATION timestamp untouched. Two
 * injected mappers serve the first two steps, and the timestamp reset is a static call on
 * SyncTimestampTracker.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.db.notification.operation.DeleteAllNotifications
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import javax.inject.Inject

/**
 * Deletes the registration token and all notifications, then resets the notification sync timestamp.
 */
internal class NotificationCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var notificationDataMapper: NotificationDataMapper
    @Inject lateinit var deviceRegistrationDataMapper: DeviceRegistrationDataMapper

    override suspend fun clean() {
        deviceRegistrationDataMapper.deleteRegistrationToken()
        // The with block makes notificationDataMapper the implicit receiver for the delete
        // operation.
        with(notificationDataMapper) {
            DeleteAllNotifications().execute()
        }
        SyncTimestampTracker.resetSyncTimestamp(SyncTimestampTracker.Options.NOTIFICATION)
    }

}
