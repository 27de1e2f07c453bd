/*
 * Defines the SQLite schema of the plan table. create builds the whole table, including columns
 * that upgrade adds to an older schema. The companion constants are the column names that the
 * mapper and the query code use in SQL and ContentValues.
 */
package velrato.android.activity_core.domain.db.plandefinition

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class PlanDefinitionTable : DatabaseTable {

    /**
     * Each check matches one exact oldVersion, so a single call runs at most one step: oldVersion
     * 16 adds day_names and is_mine, and a version that is not listed adds nothing.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 5) {
            DatabaseUtils.executeAll(db, "alter table " + TABLE_NAME + " add column " + COLUMN_PRIVACY_SETTING + " INTEGER")
        }
        if (oldVersion == 15) {
            DatabaseUtils.executeAll(db, "alter table " + TABLE_NAME + " add column " + COLUMN_IS_CIRCUIT_TRAINING + " INTEGER")
        }
        if (oldVersion == 16) {
            DatabaseUtils.executeAll(db, "alter table " + TABLE_NAME + " add column " + COLUMN_DAY_NAMES + " TEXT")
            // is_mine gets DEFAULT 0 here, so existing rows read 0, whereas create adds the same
            // column with no default.
            DatabaseUtils.executeAll(db, "alter table " + TABLE_NAME + " add column " + COLUMN_IS_MINE + " INTEGER DEFAULT 0")
        }
    }

    /**
     * The table already has privacy_setting, is_circuit_training, day_names and is_mine, so a new
     * table needs none of the upgrade steps.
     */
    override fun create(db: SQLiteDatabase) {
        // planid is UNIQUE, so one row per remote plan id.
        val builder = DatabaseUtils.table(db, TABLE_NAME)
        // name, difficulty, descr, repeat, pro and perweek are NOT NULL, so an insert that leaves
        // any of them out fails.
        builder.addIdColumn()
                .addConstrainedColumn(COLUMN_PLAN_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE)
                .addConstrainedColumn(COLUMN_NAME, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addColumn(COLUMN_CLUB_ID, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_THUMBNAIL, DatabaseUtils.TYPE.TEXT)
                .addColumn(COLUMN_GOAL, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_DURATION, DatabaseUtils.TYPE.INTEGER)
                .addConstrainedColumn(COLUMN_DIFFICULTY, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(COLUMN_DESCRIPTION, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(COLUMN_REPEAT, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addConstrainedColumn(COLUMN_PRO, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addColumn(COLUMN_REGISTERED, DatabaseUtils.TYPE.INTEGER)
                .addConstrainedColumn(COLUMN_PER_WEEK, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addColumn(COLUMN_IS_CUSTOM, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_IS_PUBLIC, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_IS_MINE, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_IS_CIRCUIT_TRAINING, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_PRIVACY_SETTING, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_EQUIPMENT, DatabaseUtils.TYPE.TEXT)
                .addColumn(COLUMN_EQUIPMENT_KEYS, DatabaseUtils.TYPE.TEXT)
                .addColumn(COLUMN_DAY_NAMES, DatabaseUtils.TYPE.TEXT)
                .addColumn(COLUMN_MODIFIED, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_LAST_USED, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_ORD, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_TIMESTAMP, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_DIRTY, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_DELETED, DatabaseUtils.TYPE.INTEGER)
                .createTable()
    }

    companion object {
        const val TABLE_NAME = "plan"

        /**
         * BaseColumns._ID is the local row id that the data mapper matches against
         * PlanDefinition.localId.
         */
        const val COLUMN_ID = BaseColumns._ID
        const val COLUMN_PLAN_ID = "planid"
        const val COLUMN_NAME = "name"
        const val COLUMN_CLUB_ID = "clubid"
        const val COLUMN_THUMBNAIL = "thumbnail"
        const val COLUMN_GOAL = "goal"
        const val COLUMN_DURATION = "duration"
        /**
         * The stored column is named "descr", so raw SQL must use this constant and not the word
         * description.
         */
        const val COLUMN_DESCRIPTION = "descr"
        const val COLUMN_REPEAT = "repeat"
        const val COLUMN_PRO = "pro"
        const val COLUMN_REGISTERED = "registered"
        /**
         * The workout query treats perweek <= 1 as a single workout with a duration filter and
         * perweek > 1 as a multi-day plan.
         */
        const val COLUMN_PER_WEEK = "perweek"
        const val COLUMN_IS_CUSTOM = "is_custom"
        const val COLUMN_IS_PUBLIC = "is_public"
        const val COLUMN_IS_MINE = "is_mine"
        const val COLUMN_IS_CIRCUIT_TRAINING = "is_circuit_training"
        const val COLUMN_PRIVACY_SETTING = "privacy_setting"
        const val COLUMN_LAST_USED = "lastused"
        const val COLUMN_MODIFIED = "modified"
        const val COLUMN_ORD = "ord"
        const val COLUMN_EQUIPMENT = "equipment"
        /**
         * equipment_keys holds keys joined by commas, and the workout query matches a key at the
         * start, in the middle, at the end or as the whole value.
         */
        const val COLUMN_EQUIPMENT_KEYS = "equipment_keys"
        const val COLUMN_DAY_NAMES = "day_names"

        const val COLUMN_DIFFICULTY = "difficulty"
        const val COLUMN_TIMESTAMP = "timestamp"

        /**
         * delete sets dirty and deleted to 1 for plans with a remoteId, clearDirty sets dirty back
         * to 0, and the workout query reads only rows with deleted = 0.
         */
        const val COLUMN_DIRTY = "dirty"
        const val COLUMN_DELETED = "deleted"
    }
}
