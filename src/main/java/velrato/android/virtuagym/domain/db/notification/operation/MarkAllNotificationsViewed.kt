/*
 * Marks every unviewed notification as viewed and flags it dirty.
 */
package velrato.android.virtuagym.domain.db.notification.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.db.notification.NotificationTable

class MarkAllNotificationsViewed : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        val contentValues = ContentValues()
        // Viewed and dirty are set together, so each row switched to viewed is also marked dirty.
        // Rows that were already viewed keep their dirty value.
        contentValues.put(NotificationTable.KEY_VIEWED, 1)
        contentValues.put(NotificationTable.KEY_DIRTY, 1)

        // The result is the number of rows update changed. For example, with 3 unviewed and 5
        // viewed rows it changes 3.
        return database.update(
                NotificationTable.NOTIFICATION_TABLE_NAME,
                contentValues,
                entityIdWhereClause(NotificationTable.KEY_VIEWED, 0L),
                longArgs(0)
        )
    }
}
