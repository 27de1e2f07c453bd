/*
 * Holds one push notification with its content, status flags and timestamp; of the flags, only
 * viewed, clicked and dirty can change.
 */
package velrato.android.virtuagym.domain.model.notification

import velrato.android.common.data.unit.Timestamp

class Notification(
        val pushNotificationGuid: String,
        val notificationText: String,
        val notificationImage: String,
        val deeplink: String,
        var isViewed: Boolean,
        var isClicked: Boolean,
        val isDeleted: Boolean,
        var isDirty: Boolean,
        val timestamp: Timestamp
)
