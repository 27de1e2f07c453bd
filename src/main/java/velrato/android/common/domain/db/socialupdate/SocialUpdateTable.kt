/*
 * Defines the SQLite schema of the socialupdate table, which holds one row per social stream
 * update: its author, counters, message, and optional detail, comment and image fields. create
 * builds the full current schema in one go through the DatabaseUtils table builder. upgrade adds
 * only the columns introduced at a given old version, so a freshly created table already has every
 * column the upgrades would add.
 */
package velrato.android.common.domain.db.socialupdate

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class SocialUpdateTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        // Columns are queued on the builder, and nothing reaches the database until createTable
        // runs at the end.
        val table = DatabaseUtils.table(db, "socialupdate")

        table.addConstrainedColumn("stream_type", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        // update_id is unique, so storing a second row with an update_id that is already present
        // fails the constraint.
        table.addConstrainedColumn("update_id", TYPE.INTEGER, CONSTRAINT.UNIQUE, CONSTRAINT.NOTNULL)
        table.addConstrainedColumn("user_avatar", TYPE.TEXT, CONSTRAINT.NOTNULL)

        table.addConstrainedColumn("user_id", TYPE.INTEGER, CONSTRAINT.NOTNULL)
        table.addConstrainedColumn("user_displayname", TYPE.TEXT, CONSTRAINT.NOTNULL)
        table.addConstrainedColumn("nr_comments", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        table.addConstrainedColumn("nr_likes", TYPE.INTEGER, CONSTRAINT.NOTNULL)
        table.addConstrainedColumn("user_liked", TYPE.INTEGER, CONSTRAINT.NOTNULL)
        table.addConstrainedColumn("timestamp", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        table.addConstrainedColumn("message", TYPE.TEXT, CONSTRAINT.NOTNULL)
        // message_id is the only nullable column in the required block, and it matches the column
        // that upgrade adds for old version 1.
        table.addColumn("message_id", TYPE.INTEGER)
        table.addConstrainedColumn("update_order", TYPE.INTEGER, CONSTRAINT.NOTNULL)


        table.addConstrainedColumn("comments_allowed", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        // Optional fields that are all TEXT.
        table.addColumn("image", TYPE.TEXT)
        table.addColumn("activity_previews", TYPE.TEXT)
        table.addColumn("detail_title", TYPE.TEXT)
        table.addColumn("detail_subtitle", TYPE.TEXT)
        table.addColumn("detail_text", TYPE.TEXT)
        table.addColumn("detail_image", TYPE.TEXT)
        table.addColumn("app_link", TYPE.TEXT)
        table.addColumn("highlighted_msg_text", TYPE.TEXT)
        table.addColumn("highlighted_msg_app_link", TYPE.TEXT)
        table.addColumn("comment", TYPE.TEXT)

        // These INTEGER columns are nullable, so a row without a value stores NULL here rather
        // than zero.
        table.addColumn("comment_user_id", TYPE.INTEGER)
        table.addColumn("comment_user_avatar", TYPE.TEXT)
        table.addColumn("comment_user_displayname", TYPE.TEXT)
        table.addColumn("comment_timestamp", TYPE.INTEGER)
        table.addColumn("derived_from_message", TYPE.INTEGER)

        table.addColumn("image_width", TYPE.INTEGER)
        table.addColumn("image_height", TYPE.INTEGER)

        table.addColumn("posted_by_employee", TYPE.INTEGER)

        table.createTable()
    }

    /**
     * The when matches one exact old version and runs only that version's statements; any other
     * value, including versions 2 to 11, changes nothing here.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        when (oldVersion) {
            1 -> DatabaseUtils.executeAll(db, "alter table socialupdate add column message_id INTEGER")

            // v12. Update the social update table to include the posted_by_employee flag.
            12 -> DatabaseUtils.executeAll(db, "alter table socialupdate add column posted_by_employee INTEGER")

            // v13. Update the social update table to include image_width and image_height columns.
            13 -> {
                // Each ALTER TABLE adds one column, so the width and height columns take separate
                // statements.
                DatabaseUtils.executeAll(db, "alter table socialupdate add column image_width INTEGER")
                DatabaseUtils.executeAll(db, "alter table socialupdate add column image_height INTEGER")
            }
        }
    }
}
