/*
 * Defines the activitydef SQLite table: create builds the full column set and the actdefid index
 * for a new database, while upgrade adds columns to an older table. Names that other code refers
 * to, such as tableName and idColumn used by the repository, are companion values, and
 * createIndexStatement supplies create's index. Both methods take the open SQLiteDatabase and
 * write schema through executeAll or execSQL.
 */
package velrato.android.activity_core.domain.db.activitydefinition

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.db.DatabaseUtils.executeAll
import velrato.android.common.domain.db.DatabaseUtils.table

class ActivityDefinitionTable : DatabaseTable {

    /**
     * Each branch runs only for its exact old version, so a step from version 1 adds only the
     * first set of columns; create already contains every column for fresh installs.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Example: oldVersion 1 adds has_3d_animation through is_standing_animation, while
        // oldVersion 2 matches no branch, so nothing is altered.
        if (oldVersion == 1) {
            executeAll(db, "alter table $tableName add column has_3d_animation INTEGER")
            executeAll(db, "alter table $tableName add column avatar_rotation REAL")
            executeAll(db, "alter table $tableName add column avatar_scale REAL")
            executeAll(db, "alter table $tableName add column is_yoga_activity INTEGER")
            executeAll(db, "alter table $tableName add column is_standing_animation INTEGER")
        }

        // Adds four female media columns, each nullable TEXT, so existing rows read null for them.
        if (oldVersion == 18) {
            executeAll(db, "alter table $tableName add column video_female TEXT")
            executeAll(db, "alter table $tableName add column still_female TEXT")
            executeAll(db, "alter table $tableName add column thumbnail_female TEXT")
            executeAll(db, "alter table $tableName add column youtube_id_female TEXT")
        }

        if (oldVersion == 125) {
            executeAll(db, "alter table $tableName add column description TEXT")
            // Existing rows take the default 0, which lets a NOT NULL column be added to a
            // populated table.
            executeAll(db, "alter table $tableName add column content_type INTEGER NOT NULL DEFAULT 0")
            executeAll(db, "alter table $tableName add column external_content_id TEXT")
            executeAll(db, "alter table $tableName add column category TEXT")
            executeAll(db, "alter table $tableName add column deleted INTEGER DEFAULT 0")
            // The category index is created only here on upgrade, while create creates only
            // the id index, so fresh installs lack it.
            executeAll(db, "create index ${tableName}_category_idx on $tableName (category);")
        }
    }

    override fun create(db: SQLiteDatabase) {
        // Columns are only collected on the builder, and the table is not created until
        // createTable.
        val builder = table(db, tableName)

        // Short local aliases keep the long column chain readable and hold the same TYPE and
        // CONSTRAINT values.
        val INT = TYPE.INTEGER
        val TEXT = TYPE.TEXT
        val REAL = TYPE.REAL
        val NOTNULL = CONSTRAINT.NOTNULL

        // actdefid is NOT NULL and UNIQUE, so two rows can never share an id. content_type and
        // deleted default to zero, the same default upgrade gives them when adding them.
        builder.addConstrainedColumn(idColumn, INT, NOTNULL, CONSTRAINT.UNIQUE)
                .addColumn(urlIdColumn, TEXT)
                .addColumn("ord", INT)
                .addConstrainedColumn(nameColumn, TEXT, NOTNULL)
                .addConstrainedColumn(nameSafeColumn, TEXT, NOTNULL)
                .addColumn("description", TEXT)
                .addConstrainedColumn("activitytype", INT, NOTNULL)
                .addConstrainedColumn("content_type", INT, CONSTRAINT.DEFAULT_ZERO)
                .addColumn("met", REAL)
                .addConstrainedColumn("difficulty", INT, NOTNULL)
                .addColumn("search", TEXT)
                .addColumn("musc_prim", TEXT)
                .addColumn("musc_sec", TEXT)
                .addColumn("musc_prim_keys", TEXT)
                .addColumn("musc_sec_keys", TEXT)
                .addColumn("usesweights", INT)
                .addColumn("gps", INT)
                .addColumn("def_duration", INT)
                .addColumn("video", TEXT)
                .addColumn("video_female", TEXT)
                .addColumn("still", TEXT)
                .addColumn("still_female", TEXT)
                .addColumn("thumbnail", TEXT)
                .addColumn("thumbnail_female", TEXT)
                .addColumn("pro", INT)
                .addColumn("readonly", INT)
                .addColumn("hasdistance", INT)
                .addColumn("has_3d_animation", INT)
                .addColumn("avatar_rotation", REAL)
                .addColumn("avatar_scale", REAL)
                .addColumn("is_yoga_activity", INT)
                .addColumn("is_standing_animation", INT)
                .addColumn("club_id", INT)
                .addColumn("is_class", INT)
                .addColumn("modified", INT)
                .addColumn("rest_after_exercise", INT)
                .addColumn(addableColumn, INT)
                .addColumn(youtubeIdColumn, TEXT)
                .addColumn("youtube_id_female", TEXT)
                .addColumn(equipmentColumn, TEXT)
                .addColumn(equipmentKeysColumn, TEXT)
                .addConstrainedColumn(setTypeColumn, INT, NOTNULL)
                .addColumn("def_reps", TYPE.BLOB)
                .addColumn(secondsInSetsColumn, TEXT)
                .addColumn(restsAfterSetsColumn, TEXT)
                .addColumn("external_content_id", TEXT)
                .addColumn("category", TEXT)
                .addConstrainedColumn("deleted", INT, CONSTRAINT.DEFAULT_ZERO)

        // createTable must come before the index statement, since the index needs the table to exist.
        builder.createTable()

        db.execSQL(createIndexStatement)
    }

    /**
     * Plain val strings, read through the companion by this class and by query code such as the
     * repository.
     */
    companion object {

        val urlIdColumn = "url_id"

        /**
         * The index names in upgrade and createIndexStatement are built from this value.
         */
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

        /**
         * Holds the remote id: the repository filters on it, and the unique constraint and the
         * index cover it.
         */
        val idColumn = "actdefid"

        val restPeriodColumn = "rest_period"

        /**
         * Evaluates to create index activitydef_actdefid_idx on activitydef (actdefid);
         */
        val createIndexStatement = "create index ${tableName}_${idColumn}_idx on $tableName ($idColumn);"
    }
}
