/*
 * Defines the SQLite table for video-on-demand videos. create builds the schema through the
 * DatabaseUtils table builder, and the companion constants name the table and its columns so that
 * writers and readers share one set of strings. upgrade has an empty body, so a database version
 * change leaves this table as it is.
 */
package velrato.android.features.vod.domain.db

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class VideoOnDemandVideoTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        // Columns are added in the order listed.
        with(DatabaseUtils.table(db, TABLE_NAME)) {
            // remote_id is unique, so a second row with the same remote_id conflicts;
            // InsertVideoOnDemandVideos writes with replace, which swaps out the old row instead
            // of failing.
            addConstrainedColumn(REMOTE_ID, TYPE.INTEGER, CONSTRAINT.UNIQUE, CONSTRAINT.NOTNULL)
            addColumn(NAME, TYPE.TEXT)
            addConstrainedColumn(DURATION, TYPE.INTEGER, CONSTRAINT.NOTNULL)
            addConstrainedColumn(CALORIES, TYPE.INTEGER, CONSTRAINT.NOTNULL)
            addColumn(DESCRIPTION, TYPE.TEXT)
            addColumn(THUMB_URL, TYPE.TEXT)
            addConstrainedColumn(SEARCH_FIELD, TYPE.TEXT, CONSTRAINT.NOTNULL)
            addConstrainedColumn(DIFFICULTY_ID, TYPE.INTEGER, CONSTRAINT.NOTNULL)
            // The equipment, category and instructor id columns are plain TEXT with no NOT NULL
            // constraint, so they may be empty or null.
            addColumn(EQUIPMENT_IDS, TYPE.TEXT)
            addColumn(CATEGORY_IDS, TYPE.TEXT)
            addColumn(INSTRUCTOR_IDS, TYPE.TEXT)
            createTable()
        }
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
    }

    companion object {
        const val TABLE_NAME = "video_on_demand_video"
        const val REMOTE_ID = "remote_id"
        const val NAME = "name"
        const val DURATION = "duration"
        const val CALORIES = "calories"
        const val DESCRIPTION = "description"
        const val THUMB_URL = "thumb_url"
        const val SEARCH_FIELD = "search_field"
        const val EQUIPMENT_IDS = "equipment_ids"
        const val DIFFICULTY_ID = "difficulty_id"
        const val CATEGORY_IDS = "category_ids"
        const val INSTRUCTOR_IDS = "instructor_ids"
    }
}
