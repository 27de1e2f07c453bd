package velrato.android.activity_core.domain.db.activitydefinition

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.db.DatabaseUtils.executeAll
import velrato.android.common.domain.db.DatabaseUtils.tableBuilder

class ActivityDefinitionTable : DatabaseTable {

    /**
     * Each branch runs only for its exact old version, so a step from version 1 adds only the
     * first set of columns; create already contains every column for fresh installs.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 1) {
            executeAll(db, "alter table $tableName add column has_3d_animation INTEGER")
            executeAll(db, "alter table $tableName add column avatar_rotation REAL")
            executeAll(db, "alter table $tableName add column avatar_scale REAL")
            executeAll(db, "alter table $tableName add column is_yoga_activity INTEGER")
            executeAll(db, "alter table $tableName add column is_standing_animation INTEGER")
        }

        if (oldVersion == 18) {
            executeAll(db, "alter table $tableName add column video_female TEXT")
            executeAll(db, "alter table $tableName add column still_female TEXT")
            executeAll(db, "alter table $tableName add column thumbnail_female TEXT")
            executeAll(db, "alter table $tableName add column youtube_id_female TEXT")
        }

        if (oldVersion == 125) {
            executeAll(db, "alter table $tableName add column description TEXT")
            // The default is required because SQLite refuses to add a NOT NULL column without one
            // when rows already exist.
            executeAll(db, "alter table $tableName add column content_type INTEGER NOT NULL DEFAULT 0")
            executeAll(db, "alter table $tableName add column external_content_id TEXT")
            executeAll(db, "alter table $tableName add column category TEXT")
            executeAll(db, "alter table $tableName add column deleted INTEGER DEFAULT 0")
            // The category index is created only here on upgrade, while create creates only
            // the id index, so fresh installs lack it.
            executeAll(db, "create index ${tableName}_category_idx on $tableName (category);")
        }
    }

    /**
     * Column order and groups here define the schema for new databases and must stay in step with
     * every column the upgrade branches add.
     */
    override fun create(db: SQLiteDatabase) {
        val builder = tableBuilder(db, tableName)
                .open()

        val INT = TYPE.INTEGER
        val TEXT = TYPE.TEXT
        val REAL = TYPE.REAL
        val NOTNULL = CONSTRAINT.NOTNULL

        // The definition id is unique and not null, so inserts with a repeated remote id fail on
        // the constraint.
        builder.constrainedColumn(idColumn, INT, NOTNULL, CONSTRAINT.UNIQUE)
                .group()
                .column(urlIdColumn, TEXT)
                .column("ord", INT)
                .constrainedColumn(nameColumn, TEXT, NOTNULL)
                .constrainedColumn(nameSafeColumn, TEXT, NOTNULL)
                .column("description", TEXT)
                .constrainedColumn("activitytype", INT, NOTNULL)
                .constrainedColumn("content_type", INT, CONSTRAINT.DEFAULT_ZERO)
                .column("met", REAL)
                .constrainedColumn("difficulty", INT, NOTNULL)
                .column("search", TEXT)
                .column("musc_prim", TEXT)
                .column("musc_sec", TEXT)
                .column("musc_prim_keys", TEXT)
                .column("musc_sec_keys", TEXT)
                .column("usesweights", INT)
                .column("gps", INT)
                .column("def_duration", INT)
                .column("video", TEXT)
                .column("video_female", TEXT)
                .column("still", TEXT)
                .column("still_female", TEXT)
                .column("thumbnail", TEXT)
                .column("thumbnail_female", TEXT)
                .column("pro", INT)
                .column("readonly", INT)
                .column("hasdistance", INT)
                .column("has_3d_animation", INT)
                .column("avatar_rotation", REAL)
                .column("avatar_scale", REAL)
                .column("is_yoga_activity", INT)
                .column("is_standing_animation", INT)
                .column("club_id", INT)
                .column("is_class", INT)
                .column("modified", INT)
                .group()
                .column("rest_after_exercise", INT)
                .column(addableColumn, INT)
                .group()
                .column(youtubeIdColumn, TEXT)
                .column("youtube_id_female", TEXT)
                .column(equipmentColumn, TEXT)
                .column(equipmentKeysColumn, TEXT)
                .constrainedColumn(setTypeColumn, INT, NOTNULL)
                .column("def_reps", TYPE.BLOB)
                .column(secondsInSetsColumn, TEXT)
                .column(restsAfterSetsColumn, TEXT)
                .column("external_content_id", TEXT)
                .column("category", TEXT)
                .constrainedColumn("deleted", INT, CONSTRAINT.DEFAULT_ZERO)

        // Close must come before the index statement, since the index needs the table to exist.
        builder.close()

        db.execSQL(createIndexStatement)
    }

    companion object {

        val urlIdColumn = "url_id"

        val tableName = "activitydef"

        val youtubeIdColumn = "youtube_id"

        val secondsInSetsColumn = "def_seconds_in_sets"

        val setTypeColumn = "def_set_type"

        val equipmentKeysColumn = "equipment_keys"

        val equipmentColumn = "equipment"

        val addableColumn = "addable"

        val restsAfterSetsColumn = "def_rests_after_sets"

        val nameColumn = "name"

        val nameSafeColumn = "name_safe"

        val idColumn = "actdefid"

        val restPeriodColumn = "rest_period"

        /**
         * Yields "create index activitydef_actdefid_idx on activitydef (actdefid);", which fails
         * if the index already exists.
         */
        val createIndexStatement = "create index ${tableName}_${idColumn}_idx on $tableName ($idColumn);"
    }
}
