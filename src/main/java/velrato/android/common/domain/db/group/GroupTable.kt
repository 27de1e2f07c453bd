package velrato.android.common.domain.db.group

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.PRIMARY_KEY
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.db.DatabaseUtils.tableBuilder

/**
 * Schema of the fitgroup table, keyed on the server's group_id.
 */
class GroupTable : DatabaseTable {

    override fun onCreate(db: SQLiteDatabase) {
        // Only club_id, avatar and header_image may be null; every other column is NOT NULL, so
        // inserts must give each a value.
        db.tableBuilder("fitgroup")
            .column("group_id", TYPE.INTEGER, PRIMARY_KEY)
            .addSeparator()
            .column("name", TYPE.TEXT, NOTNULL)
            .column("descr", TYPE.TEXT, NOTNULL)
            .column("language", TYPE.TEXT, NOTNULL)
            .column("joinable", TYPE.INTEGER, NOTNULL)
            .column("allowed_to_comment", TYPE.INTEGER, NOTNULL)
            .column("allowed_to_post", TYPE.INTEGER, NOTNULL)
            .column("nr_members", TYPE.INTEGER, NOTNULL)
            .column("joined", TYPE.INTEGER, NOTNULL)
            .column("pending_invitation", TYPE.INTEGER, NOTNULL)
            .nullableColumn("club_id", TYPE.INTEGER)
            .nullableColumn("avatar", TYPE.TEXT)
            .nullableColumn("header_image", TYPE.TEXT)
            .create()
    }

    /**
     * No migration steps exist for this table; the schema stays as created.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
    }

    companion object
}
