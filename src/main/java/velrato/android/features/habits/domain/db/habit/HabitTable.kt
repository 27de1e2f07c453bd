/*
 * Defines the SQLite schema for the habit table and the column-name constants that HabitRepository
 * uses in its queries. Sync state lives in two columns: dirty, and a nullable remote_id.
 */
package velrato.android.features.habits.domain.db.habit

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.UNIQUE
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.REAL
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class HabitTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        DatabaseUtils.table(db, TABLE_NAME)
            .addIdColumn()
            .addConstrainedColumn(COLUMN_REMOTE_ID, TEXT, UNIQUE)
            .indexed()
            .addConstrainedColumn(COLUMN_USER_ID, INTEGER, NOTNULL)
            .indexed()
            .addConstrainedColumn(COLUMN_TYPE, TEXT, NOTNULL)
            .addConstrainedColumn(COLUMN_ENABLED, INTEGER, NOTNULL)
            .addColumn(COLUMN_DAILY_VALUE, REAL)
            .addColumn(COLUMN_PREFERRED_DAYS, TEXT)
            .addConstrainedColumn(COLUMN_LAST_DAY_COMPLETED, INTEGER, NOTNULL)
            .addConstrainedColumn(COLUMN_LAST_WEEK_COMPLETED, INTEGER, NOTNULL)
            .addConstrainedColumn(COLUMN_DIRTY, INTEGER, NOTNULL)
            .addConstrainedColumn(COLUMN_CREATED, INTEGER, NOTNULL)
            .indexed()
            .addConstrainedColumn(COLUMN_MODIFIED, INTEGER, NOTNULL)
            .createTable()
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {

    }

    companion object {
        /**
         * This name also keys the habit sync time in syncPrefs, so renaming it loses the stored
         * time.
         */
        const val TABLE_NAME = "habit"

        const val COLUMN_REMOTE_ID = "remote_id"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_ENABLED = "enabled"
        const val COLUMN_DAILY_VALUE = "daily_goal"
        const val COLUMN_PREFERRED_DAYS = "preferred_days"
        const val COLUMN_LAST_DAY_COMPLETED = "last_day_completed"
        const val COLUMN_LAST_WEEK_COMPLETED = "last_week_completed"
        const val COLUMN_DIRTY = "dirty"
        const val COLUMN_CREATED = "created"
        const val COLUMN_MODIFIED = "modified"
    }


}
