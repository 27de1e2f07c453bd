package velrato.android.common.domain.db.clubsubscribedcontent

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class ClubSubscribedContentTable : DatabaseTable {

    /**
     * Every column is NOT NULL, so each stored entry must carry a club id, a content club id and a
     * content type.
     */
    override fun createTable(db: SQLiteDatabase) {
        val t = DatabaseUtils.util(db, "club_subscribed_content")
        t.createTable()
        t.addColumn("club_id", INTEGER, NOTNULL)
        t.endColumn()
        // The column name keeps its mixed case, and queries refer to it spelled exactly this way.
        t.addColumn("content_club_club_Id", INTEGER, NOTNULL)
        t.endColumn()
        t.addColumn("content_type", TEXT, NOTNULL)
        t.endColumn()
        t.finish()
    }

    /**
     * Nothing to migrate; the table keeps the schema it was created with.
     */
    override fun upgradeTable(db: SQLiteDatabase, oldVersion: Int) {}

    companion object
}
