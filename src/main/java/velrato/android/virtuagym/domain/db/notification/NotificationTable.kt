/*
 * Declares the SQLite schema for stored notifications, and holds the column-name constants that
 * the repository and notification operations share. Each row is keyed by a non-null, unique push
 * notification guid and carries text, image, deeplink, viewed, clicked, timestamp, dirty and
 * deleted columns. upgrade has an empty body, so a version upgrade makes no changes to this table.
 */
package velrato.android.virtuagym.domain.db.notification

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class NotificationTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        with(DatabaseUtils.table(db, NOTIFICATION_TABLE_NAME)) {
            // The UNIQUE guid is what ReplaceNotifications relies on. Writing a notification whose
            // guid already exists replaces the old row instead of adding a second one.
            addConstrainedColumn(KEY_PUSH_NOTIFICATION_GUID, TYPE.TEXT, CONSTRAINT.NOTNULL, CONSTRAINT.UNIQUE)
            // indexed() is called right after the guid, timestamp and dirty columns.
            indexed()
            addColumn(KEY_CONTENT_TEXT, TYPE.TEXT)
            addColumn(KEY_CONTENT_IMAGE, TYPE.TEXT)
            addColumn(KEY_DEEPLINK, TYPE.TEXT)
            addColumn(KEY_VIEWED, TYPE.INTEGER)
            addColumn(KEY_CLICKED, TYPE.INTEGER)
            addColumn(KEY_TIMESTAMP, TYPE.INTEGER)
            indexed()
            addColumn(KEY_DIRTY, TYPE.INTEGER)
            indexed()
            addColumn(KEY_DELETED, TYPE.INTEGER)
            createTable()
        }
    }

    override fun upgrade(db: SQLiteDatabase, upgradeToVersion: Int) {
    }

    companion object {

        const val NOTIFICATION_TABLE_NAME = "notification"

        const val KEY_PUSH_NOTIFICATION_GUID = "push_notification_guid"
        const val KEY_CONTENT_TEXT = "notification_text"
        const val KEY_CONTENT_IMAGE = "notification_image"
        const val KEY_DEEPLINK = "deeplink"
        const val KEY_VIEWED = "viewed"
        const val KEY_CLICKED = "clicked"
        const val KEY_TIMESTAMP = "timestamp"

        const val KEY_DIRTY = "dirty"
        const val KEY_DELETED = "deleted"
    }
}
