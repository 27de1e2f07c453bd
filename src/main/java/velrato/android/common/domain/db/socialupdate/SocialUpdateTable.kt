package velrato.android.common.domain.db.socialupdate

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class SocialUpdateTable : DatabaseTable {

    override fun onCreate(db: SQLiteDatabase) {
        // The socialupdate table; the order of the column calls below sets the column order of the
        // created table.
        val table = DatabaseUtils.createTable(db, "socialupdate")

        table.startBlock()
        table.column("stream_type", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        table.nextBlock()
        // UNIQUE on update_id makes inserting an update that is already stored fail instead of
        // adding a duplicate row.
        table.column("update_id", TYPE.INTEGER, CONSTRAINT.UNIQUE, CONSTRAINT.NOTNULL)
        table.column("user_avatar", TYPE.TEXT, CONSTRAINT.NOTNULL)

        table.column("user_id", TYPE.INTEGER, CONSTRAINT.NOTNULL)
        table.column("user_displayname", TYPE.TEXT, CONSTRAINT.NOTNULL)
        table.column("nr_comments", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        table.column("nr_likes", TYPE.INTEGER, CONSTRAINT.NOTNULL)
        table.column("user_liked", TYPE.INTEGER, CONSTRAINT.NOTNULL)
        table.column("timestamp", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        table.column("message", TYPE.TEXT, CONSTRAINT.NOTNULL)
        // Optional because it was added by an upgrade from version 1, so rows from before that
        // upgrade have no value here.
        table.optionalColumn("message_id", TYPE.INTEGER)
        table.column("update_order", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        table.nextBlock()

        table.column("comments_allowed", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        // Optional fields that are all TEXT.
        table.optionalColumn("image", TYPE.TEXT)
        table.optionalColumn("activity_previews", TYPE.TEXT)
        table.optionalColumn("detail_title", TYPE.TEXT)
        table.optionalColumn("detail_subtitle", TYPE.TEXT)
        table.optionalColumn("detail_text", TYPE.TEXT)
        table.optionalColumn("detail_image", TYPE.TEXT)
        table.optionalColumn("app_link", TYPE.TEXT)
        table.optionalColumn("highlighted_msg_text", TYPE.TEXT)
        table.optionalColumn("highlighted_msg_app_link", TYPE.TEXT)
        table.optionalColumn("comment", TYPE.TEXT)

        table.optionalColumn("comment_user_id", TYPE.INTEGER)
        table.optionalColumn("comment_user_avatar", TYPE.TEXT)
        table.optionalColumn("comment_user_displayname", TYPE.TEXT)
        table.optionalColumn("comment_timestamp", TYPE.INTEGER)
        table.optionalColumn("derived_from_message", TYPE.INTEGER)

        // Optional, as these were added by the version 13 upgrade.
        table.optionalColumn("image_width", TYPE.INTEGER)
        table.optionalColumn("image_height", TYPE.INTEGER)

        // Optional, as this was added by the version 12 upgrade.
        table.optionalColumn("posted_by_employee", TYPE.INTEGER)

        table.build()
    }

    /**
     * Only the step for the exact oldVersion runs, so each new column must also appear in onCreate
     * for fresh installs.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        when (oldVersion) {
            // Without NOT NULL, so rows already stored stay valid.
            1 -> DatabaseUtils.executeSql(db, "alter table socialupdate add column message_id INTEGER")

            // v12. Update the social update table to include the posted_by_employee flag.
            12 -> DatabaseUtils.executeSql(db, "alter table socialupdate add column posted_by_employee INTEGER")

            // v13. Update the social update table to include image_width and image_height columns.
            13 -> {
                DatabaseUtils.executeSql(db, "alter table socialupdate add column image_width INTEGER")
                DatabaseUtils.executeSql(db, "alter table socialupdate add column image_height INTEGER")
            }
        }
    }
}
