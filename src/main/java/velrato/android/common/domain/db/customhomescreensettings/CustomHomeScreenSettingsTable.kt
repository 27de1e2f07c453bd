/*
 * Defines the custom_home_screen_settings table, with at most one row per club. create builds the
 * full column set for new databases. upgrade brings a version 14 table to that same set by adding
 * the six columns it lacked, so a new column belongs in both places.
 */
package velrato.android.common.domain.db.customhomescreensettings

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.UNIQUE
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.REAL
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class CustomHomeScreenSettingsTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        val t = DatabaseUtils.table(db, "custom_home_screen_settings")
        // UNIQUE club_id makes a REPLACE for a club that already has a row delete the old row and
        // insert the new one.
        t.addConstrainedColumn("club_id", INTEGER, NOTNULL, UNIQUE)

        t.addConstrainedColumn("background_color", TEXT, NOTNULL)
        t.addConstrainedColumn("items_per_row", INTEGER, NOTNULL)
        t.addConstrainedColumn("horizontal_text_alignment", TEXT, NOTNULL)
        t.addConstrainedColumn("text_shadow_enabled", INTEGER, NOTNULL)
        t.addConstrainedColumn("shape", TEXT, NOTNULL)
        t.addConstrainedColumn("header_background_type", TEXT, NOTNULL)
        t.addConstrainedColumn("use_background_image", INTEGER, NOTNULL)
        // These four columns accept null, unlike the ones above.
        t.addColumn("background_image", TEXT)
        t.addColumn("background_overlay_color", TEXT)
        t.addColumn("background_overlay_opacity", REAL)
        t.addColumn("tile_border_color", TEXT)

        t.createTable()
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Only a database at exactly version 14 gets these columns; any other old version runs
        // nothing here.
        if (oldVersion == 14) {
            // SQLite will not add a NOT NULL column without a non-null default, so existing rows
            // get '' here and 0 below. create gives these columns no defaults.
            DatabaseUtils.executeAll(db, "alter table custom_home_screen_settings add column header_background_type TEXT NOT NULL DEFAULT ''")
            DatabaseUtils.executeAll(db, "alter table custom_home_screen_settings add column use_background_image INTEGER NOT NULL DEFAULT 0")
            DatabaseUtils.executeAll(db, "alter table custom_home_screen_settings add column background_image TEXT")
            DatabaseUtils.executeAll(db, "alter table custom_home_screen_settings add column background_overlay_color TEXT")
            DatabaseUtils.executeAll(db, "alter table custom_home_screen_settings add column background_overlay_opacity REAL")
            DatabaseUtils.executeAll(db, "alter table custom_home_screen_settings add column tile_border_color TEXT")
        }
    }

    companion object
}
