package velrato.android.common.domain.db.clubgoal

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class ClubGoalTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        DatabaseUtils.table(db, ClubGoalTable.TABLE_NAME).apply {
            addIdColumn()

            addConstrainedColumn(COL_GOAL_ID, TYPE.INTEGER, CONSTRAINT.NOTNULL)
            // club_id is the only id column allowed to be null. goal_id, enabled and ord are
            // required.
            addColumn(COL_CLUB_ID, TYPE.INTEGER)
            addConstrainedColumn(COL_ENABLED, TYPE.INTEGER, CONSTRAINT.NOTNULL)

            addColumn(COL_NAME, TYPE.TEXT)
            addColumn(COL_TECHNICAL_VALUE, TYPE.TEXT)
            addConstrainedColumn(COL_ORD, TYPE.INTEGER, CONSTRAINT.NOTNULL)
        }.createTable()
    }

    /**
     * There are no upgrade steps, so column changes in create reach new installs only.
     */
    override fun upgrade(db: SQLiteDatabase, version: Int) {
    }

    companion object {
        /**
         * create builds the table from this constant, so renaming it leaves existing databases
         * with the old table name.
         */
        const val TABLE_NAME = "club_goal"

        // Id column table holding all the id references pointing to goals that are configured the club.
        const val COL_GOAL_ID = "goal_id"
        const val COL_CLUB_ID = "club_id"

        // Whether the goal is enabled for the club.
        const val COL_ENABLED = "enabled"

        // Goal name and its technical value.
        const val COL_NAME = "name"
        const val COL_TECHNICAL_VALUE = "technical_value"
        const val COL_ORD = "ord"
    }
}
