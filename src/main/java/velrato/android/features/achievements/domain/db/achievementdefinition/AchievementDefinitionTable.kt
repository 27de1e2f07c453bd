/*
 * Defines the achievement definition table. The column-name constants are shared by the mapper and
 * the write and delete operations, so all of them address the same columns. Because ach_id is
 * unique, the replace operation overwrites a definition that is already stored instead of adding a
 * second row for it.
 */
package velrato.android.features.achievements.domain.db.achievementdefinition

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.UNIQUE
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER
import velrato.android.common.domain.db.DatabaseUtils.TYPE.TEXT

class AchievementDefinitionTable : DatabaseTable {

    companion object {
        const val TABLE_NAME = "achievement_definition"
        const val ID = "ach_id"
        const val NAME = "name"
        const val URL_ID = "url_id"
        const val THUMB = "thumb"
        const val HIDDEN = "hidden"
        const val POINTS = "points"
        const val TYPE = "type"
        const val ACHIEVED_MESSAGE = "achieved_message"
        const val HINT = "hint"
    }

    /**
     * The literal table name equals TABLE_NAME, so the two must change together. type and hint are
     * the only columns that accept NULL.
     */
    override fun create(db: SQLiteDatabase) {
        DatabaseUtils
            .table(db, "achievement_definition")
            .addConstrainedColumn(ID, INTEGER, UNIQUE)
            .addConstrainedColumn(NAME, TEXT, NOTNULL)
            .addConstrainedColumn(URL_ID, TEXT, NOTNULL)
            .addConstrainedColumn(THUMB, TEXT, NOTNULL)
            .addConstrainedColumn(HIDDEN, INTEGER, NOTNULL)
            .addConstrainedColumn(POINTS, INTEGER, NOTNULL)
            .addColumn(TYPE, TEXT)
            .addConstrainedColumn(ACHIEVED_MESSAGE, TEXT, NOTNULL)
            .addColumn(HINT, TEXT)
            .createTable()
    }

    /**
     * There are no migrations, so every version keeps the table as it was created.
     */
    override fun upgrade(db: SQLiteDatabase, version: Int) {
    }
}
