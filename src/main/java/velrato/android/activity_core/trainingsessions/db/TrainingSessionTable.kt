/*
 * Defines the SQLite schema of the training_session table and the column names the repository
 * queries use. create adds the columns in order through the DatabaseUtils builder and only then
 * calls createTable. upgrade makes no changes.
 */
package velrato.android.activity_core.trainingsessions.db

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class TrainingSessionTable : DatabaseTable {
    override fun create(db: SQLiteDatabase) {
        // Each indexed() call indexes the column added just before it, here guid and user_id.
        val utils = DatabaseUtils.table(db, TRAINING_SESSION_TABLE)
        // guid is UNIQUE, so lookups by guid return at most one row.
        utils.addConstrainedColumn(GUID, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.UNIQUE)
        utils.indexed()
        utils.addConstrainedColumn(USER_ID, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        utils.indexed()
        // perform_date is stored as text and is matched against yyyy-MM-dd strings by the
        // plan-instance lookup.
        utils.addConstrainedColumn(PERFORM_DATE, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
        utils.addConstrainedColumn("timestamp_created", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        utils.addConstrainedColumn("timestamp_updated", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        // timestamp_deleted stays null for live sessions; the plan-instance lookup keeps only rows
        // where it is null.
        utils.addColumn("timestamp_deleted", DatabaseUtils.TYPE.INTEGER)
        utils.addColumn("timestamp_completed", DatabaseUtils.TYPE.INTEGER)
        // The repository's getUpdated selects rows where dirty equals 1.
        utils.addConstrainedColumn("dirty", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        utils.createTable()
    }

    override fun upgrade(db: SQLiteDatabase, i: Int) {}

    companion object {
        const val TRAINING_SESSION_TABLE = "training_session"
        /**
         * Same value as TRAINING_SESSION_TABLE.
         */
        const val TRAINING_SESSION = TRAINING_SESSION_TABLE
        const val GUID = "guid"
        const val USER_ID = "user_id"
        const val PERFORM_DATE = "perform_date"
    }
}
