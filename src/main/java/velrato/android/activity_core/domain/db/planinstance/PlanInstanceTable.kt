/*
 * Defines the schema of the plan_instance table and the column-name constants that the repository,
 * the duration interactor and the query classes use. create adds the id column, a unique remote id
 * column, the plan definition and user id columns, and four not-null integer columns for the start
 * date, end date, deleted flag and dirty flag. The dates hold epoch milliseconds, as
 * PlanInstanceDurationInteractor writes them from Timestamp.timeInMillis.
 */
package velrato.android.activity_core.domain.db.planinstance

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class PlanInstanceTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        with(DatabaseUtils.table(db, TABLE_NAME)) {
            addIdColumn()

            // This literal is the same name as REMOTE_ID. Under SQLite's UNIQUE rule, several rows
            // may have NULL here, so many local-only plan instances can exist at once.
            addConstrainedColumn("plan_inst_id", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE)

            addColumn(LOCAL_PLAN_DEFINITION_ID, DatabaseUtils.TYPE.INTEGER)
            addColumn(REMOTE_PLAN_DEFINITION_ID, DatabaseUtils.TYPE.INTEGER)
            addColumn(USER_ID, DatabaseUtils.TYPE.INTEGER)

            addConstrainedColumn(START_DATE, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(END_DATE, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)

            // The queries treat these two columns as flags, comparing them with 0 and 1.
            addConstrainedColumn(DELETED, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn(DIRTY_COLUMN_NAME, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)

            createTable()
        }
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
    }

    companion object {

        const val TABLE_NAME: String = "plan_instance"

        /**
         * BaseColumns._ID is Android's "_id" column, which the interactor's update and the
         * repository's local-id lookup match against.
         */
        const val LOCAL_ID = BaseColumns._ID
        const val REMOTE_ID = "plan_inst_id"
        const val LOCAL_PLAN_DEFINITION_ID = "local_plan_definition_id"
        const val REMOTE_PLAN_DEFINITION_ID = "remote_plan_definition_id"

        const val USER_ID = "user_id"

        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
        const val DELETED = "deleted"
        const val DIRTY_COLUMN_NAME = "dirty"
    }
}
