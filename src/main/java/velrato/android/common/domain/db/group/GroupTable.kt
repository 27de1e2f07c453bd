/*
 * Defines the fitgroup table through the DatabaseUtils table builder. group_id is the integer
 * primary key, and nine further columns (name through pending_invitation) are NOT NULL. club_id,
 * avatar and header_image may be null.
 */
package velrato.android.common.domain.db.group

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.PRIMARY_KEY
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.db.DatabaseUtils

class GroupTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        DatabaseUtils.table(db, "fitgroup")
            .addConstrainedColumn("group_id", TYPE.INTEGER, PRIMARY_KEY)
            .addConstrainedColumn("name", TYPE.TEXT, NOTNULL)
            .addConstrainedColumn("descr", TYPE.TEXT, NOTNULL)
            .addConstrainedColumn("language", TYPE.TEXT, NOTNULL)
            .addConstrainedColumn("joinable", TYPE.INTEGER, NOTNULL)
            .addConstrainedColumn("allowed_to_comment", TYPE.INTEGER, NOTNULL)
            .addConstrainedColumn("allowed_to_post", TYPE.INTEGER, NOTNULL)
            .addConstrainedColumn("nr_members", TYPE.INTEGER, NOTNULL)
            .addConstrainedColumn("joined", TYPE.INTEGER, NOTNULL)
            .addConstrainedColumn("pending_invitation", TYPE.INTEGER, NOTNULL)
            .addColumn("club_id", TYPE.INTEGER)
            .addColumn("avatar", TYPE.TEXT)
            .addColumn("header_image", TYPE.TEXT)
            .createTable()
    }

    /**
     * No change is applied for any old version. A column added in create therefore only appears in
     * newly created databases, and existing installs keep the old fitgroup layout.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
    }

    companion object
}
