/*
 * Defines the member_permission table, whose member_id, club_id and technical_name columns are all
 * declared NOT NULL, so inserting a row without any of them fails. create adds the columns in
 * order with indexed() after club_id.
 */
package velrato.android.coaching.domain.db.permission

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class MemberPermissionsTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        DatabaseUtils.table(db, "member_permission").run {
            addIdColumn()
            addConstrainedColumn("member_id", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            addConstrainedColumn("club_id", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.NOTNULL)
            indexed()
            addConstrainedColumn("technical_name", DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
            createTable()
        }
    }

    /**
     * No migration runs for any old version, so existing databases keep the schema create
     * produced.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {}
}
