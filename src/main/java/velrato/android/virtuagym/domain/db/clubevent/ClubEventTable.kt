/*
 * Declares the club_event table schema. It holds the column name constants that the club event
 * transactions share, and a create step that builds the table with a unique text event id plus
 * user, club, activity definition, time, deleted and modified integer columns.
 */
package velrato.android.virtuagym.domain.db.clubevent

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class ClubEventTable : DatabaseTable {

    companion object {
        const val TABLE_NAME = "club_event"
        const val COL_ID = "event_id"
        const val COL_USER_ID = "user_id"
        const val COL_CLUB_ID = "club_id"
        const val COL_ACTIVITY_DEFINITION_ID = "activity_definition_id"
        const val COL_START = "start"
        const val COL_END = "end"
        const val COL_DELETED = "deleted"
        const val COL_MODIFIED = "modified"
    }

    override fun upgrade(db: SQLiteDatabase, upgradeToVersion: Int) {
    }

    override fun create(db: SQLiteDatabase) {
        // The literal must stay equal to TABLE_NAME, which the delete and replace transactions
        // use.
        DatabaseUtils.table(db, "club_event")
            .addIdColumn()
            .addConstrainedColumn(COL_ID, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL, DatabaseUtils.CONSTRAINT.UNIQUE)
            .addColumn(COL_USER_ID, DatabaseUtils.TYPE.INTEGER)
            .indexed()
            .addColumn(COL_CLUB_ID, DatabaseUtils.TYPE.INTEGER)
            .indexed()
            .addColumn(COL_ACTIVITY_DEFINITION_ID, DatabaseUtils.TYPE.INTEGER)
            .indexed()
            .addColumn(COL_START, DatabaseUtils.TYPE.INTEGER)
            .addColumn(COL_END, DatabaseUtils.TYPE.INTEGER)
            .addColumn(COL_DELETED, DatabaseUtils.TYPE.INTEGER)
            .addColumn(COL_MODIFIED, DatabaseUtils.TYPE.INTEGER)
            .createTable()
    }

}
