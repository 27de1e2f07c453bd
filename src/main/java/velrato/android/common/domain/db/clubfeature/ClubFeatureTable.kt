/*
 * Creates the club_feature table: an id column plus not-null club id, feature name and enabled
 * columns, with the names kept as constants for queries and deletes.
 */
package velrato.android.common.domain.db.clubfeature

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class ClubFeatureTable: DatabaseTable {

    override fun create(db: SQLiteDatabase)
    {
        // Must stay equal to TABLE_NAME, which queries and deletes use.
        DatabaseUtils.table(db, "club_feature").apply {
            addIdColumn()

            addConstrainedColumn(COL_CLUB_ID, INTEGER, NOTNULL)
            addConstrainedColumn(CLUB_FEATURE_NAME, TEXT, NOTNULL)
            // Integer flag; feature count columns count only rows where it equals 1.
            addConstrainedColumn(COL_FEATURE_ENABLED, INTEGER, NOTNULL)
        }.createTable()
    }

    /**
     * Upgrade changes nothing, whatever the version.
     */
    override fun upgrade(db: SQLiteDatabase, version: Int)
    {
    }

    companion object {
        @JvmField
        val TABLE_NAME = "club_feature"

        @JvmField
        val ID_COLUMN = "id"

        @JvmField
        val COL_CLUB_ID = "club_id"

        @JvmField
        val COL_FEATURE_ENABLED = "enabled"

        @JvmField
        val CLUB_FEATURE_NAME = "name"
    }
}
