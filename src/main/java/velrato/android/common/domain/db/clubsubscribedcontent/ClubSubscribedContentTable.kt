/*
 * Defines the club_subscribed_content table. create builds three NOT NULL columns linking a
 * club_id to a content club id and a content_type text. upgrade runs nothing for any old version.
 */
package velrato.android.common.domain.db.clubsubscribedcontent

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class ClubSubscribedContentTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        val t = DatabaseUtils.table(db, "club_subscribed_content")
        t.addConstrainedColumn("club_id", INTEGER, NOTNULL)
        t.addConstrainedColumn("content_club_club_Id", INTEGER, NOTNULL)
        // Holds the technicalValue string that the repository's query filters on.
        t.addConstrainedColumn("content_type", TEXT, NOTNULL)
        t.createTable()
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {}

    companion object
}
