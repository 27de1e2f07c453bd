/*
 * Clears the notification table in a single transaction statement.
 */
package velrato.android.virtuagym.domain.db.notification.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.db.notification.NotificationTable

class DeleteAllNotifications : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // Passing a null where clause and null arguments deletes every row.
        return database.delete(
                NotificationTable.NOTIFICATION_TABLE_NAME,
                null,
                null
        )
    }
}
