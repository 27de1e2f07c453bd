/*
 * Declares the user_info table, with one row per user id holding display name, avatar and online
 * flag, created through the DatabaseUtils builder.
 */
package velrato.android.common.domain.db.user

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE

class UserTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        val table = DatabaseUtils.table(db, "user_info")

        // The column is unique but nullable, and SQLite lets several rows hold NULL in a unique
        // column.
        table.addConstrainedColumn("user_id", TYPE.INTEGER, CONSTRAINT.UNIQUE)
        table.addConstrainedColumn("user_displayname", TYPE.TEXT, CONSTRAINT.NOTNULL)
        table.addConstrainedColumn("user_avatar", TYPE.TEXT, CONSTRAINT.NOTNULL)
        table.addConstrainedColumn("is_online", TYPE.INTEGER, CONSTRAINT.NOTNULL)

        table.createTable()
    }

    /**
     * There is no branch for any old version, so upgrades leave user_info unchanged.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
    }
}
