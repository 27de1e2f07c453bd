/*
 * Declares the SQLite schema for recent searches, and holds the column-name constants used by the
 * repository and recent-search operations. Rows are scoped by an indexed club_id and carry a
 * non-null type, local and remote ids, an image id, a title, an is_pro flag and a timestamp. The
 * repository filters on club_id and sorts on timestamp, and the delete operations filter on
 * club_id with a timestamp cutoff or a set of types. upgrade has an empty body, so upgrades leave
 * this table as created.
 */
package velrato.android.virtuagym.domain.db.recentsearch

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class RecentSearchTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        with(DatabaseUtils.table(db, TABLE_NAME)) {
            addIdColumn()
            addColumn(KEY_CLUB_ID, TYPE.INTEGER)
            indexed()
            // Type is the only column declared NOT NULL. Deletes by type compare against this text
            // value.
            addConstrainedColumn(KEY_TYPE, TYPE.TEXT, CONSTRAINT.NOTNULL)
            addColumn(KEY_LOCAL_ID, TYPE.INTEGER)
            addColumn(KEY_REMOTE_ID, TYPE.INTEGER)
            addColumn(KEY_IMAGE_ID, TYPE.TEXT)
            addColumn(KEY_TITLE, TYPE.TEXT)
            addColumn(KEY_IS_PRO, TYPE.INTEGER)
            addColumn(KEY_TIMESTAMP, TYPE.INTEGER)
            createTable()
        }
    }

    override fun upgrade(db: SQLiteDatabase, upgradeToVersion: Int) {

    }

    companion object {
        const val TABLE_NAME = "recent_search"

        const val KEY_CLUB_ID = "club_id"
        const val KEY_TYPE = "type"

        const val KEY_LOCAL_ID = "local_id"

        const val KEY_REMOTE_ID = "remote_id"

        const val KEY_IMAGE_ID = "image_id"
        const val KEY_TITLE = "title"
        const val KEY_IS_PRO = "is_pro"

        const val KEY_TIMESTAMP = "timestamp"
    }
}
