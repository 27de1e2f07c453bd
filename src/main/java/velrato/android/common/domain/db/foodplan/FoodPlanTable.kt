/*
 * Describes the food_plan table for the database helper. create defines every column through a
 * DatabaseUtils builder, and upgrade adds user_id to databases coming from version 2. The
 * companion constants hold the column names that queries, such as the repository's, use.
 */
package velrato.android.common.domain.db.foodplan

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class FoodPlanTable : DatabaseTable {

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Only an old version of exactly 2 is changed; any other version leaves the table as it
        // is.
        if (oldVersion == 2) {
            // Uses literal names that must stay equal to TABLE_NAME and COLUMN_USER_ID. The column
            // added here is plain and nullable, while create puts user_id among the key columns.
            DatabaseUtils.execSql(db, "alter table food_plan add column user_id INTEGER")
            DatabaseUtils.onColumnAdded(db, "food_plan", "user_id")
        }
    }

    override fun create(db: SQLiteDatabase) {
        val builder = DatabaseUtils.buildTable(db, TABLE_NAME)
        // id and user_id are the columns placed between beginKeyColumns and endKeyColumns; all
        // data columns follow endKeyColumns.
        builder.beginKeyColumns()
        builder.addColumn(COLUMN_ID, DatabaseUtils.TYPE.INTEGER)
        builder.addColumn(COLUMN_USER_ID, DatabaseUtils.TYPE.INTEGER)
        builder.endKeyColumns()
        builder.addConstrainedColumn(COLUMN_DIET_TYPE, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_WEIGHT, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_CALORIES, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_PROTEIN, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_FATS, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_CARBS, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        // daily_need is the only non-key column added without NOT NULL, so a row may store null in
        // it.
        builder.addColumn(COLUMN_DAILY_NEED, DatabaseUtils.TYPE.INTEGER)
        // getPlanForDay compares start_date against a timestamp in seconds and orders by
        // timestamp_created, so both columns hold integers.
        builder.addConstrainedColumn(COLUMN_START_DATE, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_END_DATE, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_WORK_HOURS, DatabaseUtils.TYPE.INTEGER,
                DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_WORK_DAYS, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_SLEEP_TIME, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_ACTIVE_TYPE, DatabaseUtils.TYPE.INTEGER,
                DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_WORK_TYPE, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_DIRTY, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_TIME_CREATED, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addConstrainedColumn(COLUMN_TIME_EDIT, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        // Called once, after every column has been added to the builder.
        builder.create()
    }

    companion object {
        const val TABLE_NAME = "food_plan"
        const val COLUMN_ID = "id"
        /**
         * The constant name and the stored name differ here, and also for COLUMN_WEIGHT
         * (pref_weight), so raw SQL must use the string values.
         */
        const val COLUMN_DIET_TYPE = "diet_id"
        const val COLUMN_WEIGHT = "pref_weight"
        const val COLUMN_CALORIES = "calories"
        const val COLUMN_PROTEIN = "protein"
        const val COLUMN_FATS = "fats"
        const val COLUMN_CARBS = "carbs"
        const val COLUMN_DAILY_NEED = "daily_need"
        const val COLUMN_START_DATE = "start_date"
        const val COLUMN_END_DATE = "end_date"
        const val COLUMN_WORK_HOURS = "workhours"
        const val COLUMN_WORK_DAYS = "workdays"
        const val COLUMN_SLEEP_TIME = "sleeptime"
        const val COLUMN_ACTIVE_TYPE = "active_type"
        const val COLUMN_WORK_TYPE = "work_type"
        const val COLUMN_DIRTY = "dirty"
        const val COLUMN_TIME_CREATED = "timestamp_created"
        const val COLUMN_TIME_EDIT = "timestamp_edit"
        const val COLUMN_USER_ID = "user_id"
    }
}
