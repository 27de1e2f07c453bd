/*
 * Deletes the given notifications one at a time, matching each row by its push notification guid.
 */
package velrato.android.virtuagym.domain.db.notification.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.virtuagym.domain.db.notification.NotificationTable
import velrato.android.virtuagym.domain.model.notification.Notification

class DeleteNotifications(notifications: List<Notification>) : AsyncDatabaseListTransaction<Notification>(notifications) {

    override fun runStatement(item: Notification): Int {
        // The guid column is UNIQUE, so at most one row can match.
        if (database.delete(
                        NotificationTable.NOTIFICATION_TABLE_NAME,
                        stringWhereClause(NotificationTable.KEY_PUSH_NOTIFICATION_GUID, item.pushNotificationGuid),
                        stringArgs(item.pushNotificationGuid)
                ) > 0) {
            // A guid that matches no row reports 0, not an error.
            return 1
        }

        return 0
    }
}
