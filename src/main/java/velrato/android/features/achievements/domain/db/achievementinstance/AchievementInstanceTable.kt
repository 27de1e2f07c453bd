/*
 * Defines the achievement instance table, which records per-achievement progress, when the
 * achievement was achieved, whether it was deleted, and whether it was viewed. Rows are keyed by
 * the unique ach_id, which the replace and mark-viewed operations use to match rows.
 */
package velrato.android.features.achievements.domain.db.achievementinstance

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.NOTNULL
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT.UNIQUE
import velrato.android.common.domain.db.DatabaseUtils.TYPE.INTEGER

class AchievementInstanceTable : DatabaseTable {

    companion object {
        const val TABLE_NAME = "achievement_instance"
        const val ID = "ach_id"
        const val DELETED = "deleted"
        const val TIMESTAMP_ACHIEVED = "timestamp_achieved"
        const val PROGRESS = "progress"
        const val VIEWED = "viewed"
    }

    /**
     * The literal name equals TABLE_NAME. viewed is the only column that accepts NULL.
     */
    override fun create(db: SQLiteDatabase) {
        DatabaseUtils
            .table(db, "achievement_instance")
            .addConstrainedColumn(ID, INTEGER, UNIQUE)
            .addConstrainedColumn(DELETED, INTEGER, NOTNULL)
            .addConstrainedColumn(TIMESTAMP_ACHIEVED, INTEGER, NOTNULL)
            .addConstrainedColumn(PROGRESS, INTEGER, NOTNULL)
            .addColumn(VIEWED, INTEGER)
            .createTable()
    }

    /**
     * There are no migrations, so every version keeps the table unchanged.
     */
    override fun upgrade(db: SQLiteDatabase, version: Int) {
    }
}
