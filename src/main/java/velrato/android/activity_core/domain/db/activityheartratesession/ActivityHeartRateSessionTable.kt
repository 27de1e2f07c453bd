/*
 * Declares the heart-rate session table's name and column constants and creates the table through
 * the DatabaseUtils builder. The repository, the query closure and the insert, update and delete
 * operations all use these constants.
 */
package velrato.android.activity_core.domain.db.activityheartratesession

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class ActivityHeartRateSessionTable : DatabaseTable {

    companion object {
        const val TABLE_NAME = "activity_heart_rate_session"

        const val COL_LOCAL_ID = "activity_local_id"
        const val COL_REMOTE_ID = "activity_remote_id"

        const val COL_HEART_RATE_VALUES = "heart_rate_values"
        /**
         * markClean writes 0 here, and the column is created NOT NULL.
         */
        const val COL_DIRTY = "dirty"
    }

    /**
     * Rows have the local _id that the unsynced-session query selects; only dirty is NOT NULL.
     */
    override fun create(db: SQLiteDatabase) {
        DatabaseUtils.table(db, TABLE_NAME)
            .addPrimaryKey()
            .addColumn(COL_LOCAL_ID, DatabaseUtils.TYPE.INTEGER)
            .addColumn(COL_REMOTE_ID, DatabaseUtils.TYPE.INTEGER)
            .addColumn(COL_HEART_RATE_VALUES, DatabaseUtils.TYPE.TEXT)
            .addConstrainedColumn(COL_DIRTY, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            .createTable()
    }

    /**
     * Empty, so raising the database version leaves this table as it is.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
    }
}
