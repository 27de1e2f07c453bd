/*
 * Builds the banner table by registering each column on the DatabaseUtils builder, creating the
 * table with createTable, and only then indexing valid_from and valid_till on it. upgrade leaves
 * the schema unchanged for every old version.
 */
package velrato.android.common.domain.db.banner

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class BannerTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        val builder = DatabaseUtils.table(db, "banner")
        // The non-null unique id is what lets CONFLICT_REPLACE in InsertBanners overwrite a banner
        // instead of duplicating it.
        builder.addConstrainedColumn(
            "id",
            DatabaseUtils.TYPE.INTEGER,
            DatabaseUtils.CONSTRAINT.NOTNULL,
            DatabaseUtils.CONSTRAINT.UNIQUE
        )
        builder.addColumn("title")
        builder.addColumn("image")
        builder.addColumn("link")
        builder.addColumn("app_link")
        builder.addColumn("app_link_data")
        builder.addColumn("valid_from")
        builder.addColumn("valid_till")
        builder.addColumn("club_id")
        builder.addColumn("target")
        builder.addColumn("deleted")
        builder.addColumn("modified")
        builder.addColumn("created")
        builder.createTable()

        // Indexes
        DatabaseUtils.createNextIndex(db, "banner", "valid_from", "valid_till")
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        // No migrations
    }

    companion object
}
