/*
 * Creates the training_session_activity_instance table, which links a training session guid to a
 * local and a remote id. The column constants match the names that TrainingSessionActivityMapper
 * reads and writes.
 */
package velrato.android.activity_core.trainingsessions.db

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class TrainingSessionActivityTable : DatabaseTable {

    companion object {
        const val NAME = "training_session_activity_instance"

        const val COLUMN_GUID = "training_session_guid"
        const val COLUMN_LOCAL_ID = "local_id"
        const val COLUMN_REMOTE_ID = "remote_id"
    }

    override fun create(db: SQLiteDatabase) {
        // Only the guid is required, and no key or unique constraint is declared, so duplicate
        // rows and rows with both ids null can be stored.
        DatabaseUtils.table(db, NAME)
                .addConstrainedColumn(COLUMN_GUID, DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
                .addColumn(COLUMN_LOCAL_ID, DatabaseUtils.TYPE.INTEGER)
                .addColumn(COLUMN_REMOTE_ID, DatabaseUtils.TYPE.INTEGER)
                .createTable()
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {

    }

}
