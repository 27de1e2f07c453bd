/*
 * Defines the medical_info SQLite table: its column names, the schema built on first creation, and
 * the step that moves a version 1 schema forward. create and upgrade must agree: a newly created
 * table already has local_member_id, while an upgraded one gains it through alter table. Sync
 * state lives in the guid column and in the deleted and dirty flags that the repository lookups
 * filter on.
 */
package velrato.android.coaching.domain.db.medical

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class MedicalInfoTable : DatabaseTable {

    /**
     * Only version 1 is handled, and any other version leaves the table unchanged. The added
     * column has no constraint, so existing rows get a null local member id. An index on the
     * column is then requested through DatabaseUtils.createNextIndex.
     */
    override fun upgrade(database: SQLiteDatabase, version: Int) {
        if (version == 1) {
            // For version 1 this builds: alter table medical_info add column local_member_id
            // INTEGER.
            val alterQuery = "alter table " + TABLE_NAME + " add column " + COLUMN_LOCAL_MEMBER_ID + " INTEGER"
            DatabaseUtils.executeAll(database, alterQuery)
            DatabaseUtils.createNextIndex(database, TABLE_NAME, COLUMN_LOCAL_MEMBER_ID)
        }
    }

    override fun create(db: SQLiteDatabase) {
        val createTableBuilder = DatabaseUtils.table(db, TABLE_NAME)
        createTableBuilder.addIdColumn()
        // Nullable: new records have no guid until synced (findUnsynced looks for a null guid),
        // downloaded ones no local member id, and clients not yet synced no member id.
        createTableBuilder.addColumn(COLUMN_GUID, DatabaseUtils.TYPE.TEXT)
        createTableBuilder.addColumn(COLUMN_LOCAL_MEMBER_ID, DatabaseUtils.TYPE.INTEGER)
        createTableBuilder.addColumn(COLUMN_MEMBER_ID, DatabaseUtils.TYPE.INTEGER)
        createTableBuilder.addColumn(COLUMN_CLUB_ID, DatabaseUtils.TYPE.INTEGER)
        createTableBuilder.addColumn(COLUMN_TYPE, DatabaseUtils.TYPE.TEXT)
        createTableBuilder.addColumn(COLUMN_VALUE, DatabaseUtils.TYPE.TEXT)
        createTableBuilder.addColumn(COLUMN_TIMESTAMP_END_DATE, DatabaseUtils.TYPE.INTEGER)
        createTableBuilder.addColumn(COLUMN_TIMESTAMP_CREATED, DatabaseUtils.TYPE.INTEGER)
        createTableBuilder.addColumn(COLUMN_TIMESTAMP_EDIT, DatabaseUtils.TYPE.INTEGER)
        // deleted and dirty are the only NOT NULL columns, so the equalTo(0) and equalTo(1)
        // filters in the lookups always compare against a stored value.
        createTableBuilder.addConstrainedColumn(COLUMN_DELETED, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        createTableBuilder.addConstrainedColumn(COLUMN_DIRTY, DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
        createTableBuilder.createTable()
    }

    /**
     * These names are shared with the repository queries and closures, so renaming one here
     * changes the SQL they build.
     */
    companion object {
        const val TABLE_NAME = "medical_info"

        const val COLUMN_GUID = "guid"
        const val COLUMN_LOCAL_MEMBER_ID = "local_member_id"
        const val COLUMN_MEMBER_ID = "member_id"
        const val COLUMN_CLUB_ID = "club_id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_VALUE = "value"
        const val COLUMN_TIMESTAMP_END_DATE = "timestamp_end_date"
        const val COLUMN_TIMESTAMP_CREATED = "timestamp_created"
        const val COLUMN_TIMESTAMP_EDIT = "timestamp_edit"
        const val COLUMN_DELETED = "deleted"
        const val COLUMN_DIRTY = "dirty"
    }
}
