/*
 * Defines the SQLite schema of the member_note table and moves older databases forward to it.
 * create builds the table with DatabaseUtils' builder, adding columns in order and calling
 * indexed() after note_id, local_member_id and member_id, then createTable() last. upgrade adds
 * columns that appeared in later schema versions, keyed on the exact old version number.
 */
package velrato.android.coaching.domain.db.note

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.logging.Logger

class MemberNoteTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        DatabaseUtils.table(db, "member_note").run {
            addIdColumn()
            addColumn("note_id", DatabaseUtils.TYPE.INTEGER)
            indexed()
            addColumn("local_member_id", DatabaseUtils.TYPE.INTEGER)
            indexed()
            addColumn("member_id", DatabaseUtils.TYPE.INTEGER)
            indexed()
            addColumn("club_id", DatabaseUtils.TYPE.INTEGER)
            addColumn("timestamp", DatabaseUtils.TYPE.INTEGER)
            addColumn("note_text", DatabaseUtils.TYPE.TEXT)
            addColumn("note_type", DatabaseUtils.TYPE.TEXT)
            addColumn("from_user_avatar", DatabaseUtils.TYPE.TEXT)
            addColumn("from_user_name", DatabaseUtils.TYPE.TEXT)
            addColumn("from_user_id", DatabaseUtils.TYPE.INTEGER)
            addColumn("modified", DatabaseUtils.TYPE.INTEGER)
            addColumn("deleted", DatabaseUtils.TYPE.INTEGER)
            addColumn("dirty", DatabaseUtils.TYPE.INTEGER)
            createTable()
        }
    }

    /**
     * Only an oldVersion of exactly 1 or 8 is handled here; a database coming from any other
     * version gets no change from this method.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 1) {
            // Failures while adding local_member_id, such as SQLite rejecting a column that
            // already exists, are recorded and swallowed so the upgrade goes on.
            try {
                DatabaseUtils.executeAll(db, "alter table member_note add column local_member_id INTEGER")
                DatabaseUtils.createNextIndex(db, "member_note", "local_member_id")
            } catch (e: Exception) {
                Logger.recordThrowable(e)
            }
        }
        // Unlike the branch above, these statements are not wrapped, so an exception from any of
        // them propagates to the caller.
        if (oldVersion == 8) {
            DatabaseUtils.executeAll(db, "alter table member_note add column from_user_id INTEGER")
            DatabaseUtils.executeAll(db, "alter table member_note add column modified INTEGER")
            DatabaseUtils.executeAll(db, "alter table member_note add column deleted INTEGER")
        }
    }
}
