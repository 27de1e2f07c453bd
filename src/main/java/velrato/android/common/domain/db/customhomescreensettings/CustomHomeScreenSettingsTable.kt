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

    override fun createTable(db: SQLiteDatabase) {
        val t = DatabaseUtils.util(db, "custom_home_screen_settings")
        t.createTable()
        // UNIQUE on club_id allows one settings row per club, which lets replace overwrite a
        // club's previous row.
        t.addColumn("club_id", INTEGER, NOTNULL, UNIQUE)
        t.endColumn()

        // These columns are added without endColumn, unlike club_id.
        t.addColumn("background_color", TEXT, NOTNULL)
        t.addColumn("items_per_row", INTEGER, NOTNULL)
        t.addColumn("horizontal_text_alignment", TEXT, NOTNULL)
        t.addColumn("text_shadow_enabled", INTEGER, NOTNULL)
        t.addColumn("shape", TEXT, NOTNULL)
        t.addColumn("header_background_type", TEXT, NOTNULL)
        t.addColumn("use_background_image", INTEGER, NOTNULL)
        // Only the background image, overlay colour, overlay opacity and tile border colour may be
        // null.
        t.addNullableColumn("background_image", TEXT)
        t.addNullableColumn("background_overlay_color", TEXT)
        t.addNullableColumn("background_overlay_opacity", REAL)
        t.addNullableColumn("tile_border_color", TEXT)

        t.finish()
    }

    override fun upgradeTable(db: SQLiteDatabase, oldVersion: Int) {
        // Only a database at exactly version 14 gets these columns; other old versions are not
        // touched here.
        if (oldVersion == 14) {
            // NOT NULL columns added to a table that already has rows need a default, so existing
            // rows get an empty string here and 0 below.
            DatabaseUtils.executeStatement(db, "alter table custom_home_screen_settings add column header_background_type TEXT NOT NULL DEFAULT ''")
            DatabaseUtils.executeStatement(db, "alter table custom_home_screen_settings add column use_background_image INTEGER NOT NULL DEFAULT 0")
            // The remaining new columns are nullable, so no default is needed and existing rows
            // hold null.
            DatabaseUtils.executeStatement(db, "alter table custom_home_screen_settings add column background_image TEXT")
            DatabaseUtils.executeStatement(db, "alter table custom_home_screen_settings add column background_overlay_color TEXT")
            DatabaseUtils.executeStatement(db, "alter table custom_home_screen_settings add column background_overlay_opacity REAL")
            DatabaseUtils.executeStatement(db, "alter table custom_home_screen_settings add column tile_border_color TEXT")
        }
    }

    companion object
}
