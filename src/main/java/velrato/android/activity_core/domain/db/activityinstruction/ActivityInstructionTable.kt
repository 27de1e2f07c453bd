/*
 * Holds the instructions table's name, its columns and two prebuilt SQL strings. create runs these
 * strings to build the table, with an autoincrement _id and two NOT NULL text columns, plus an
 * index on actdefid.
 */
package velrato.android.activity_core.domain.db.activityinstruction

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable

class ActivityInstructionTable : DatabaseTable {

    companion object {
        const val TABLE_NAME = "instructions"

        const val COL_ACTIVITY_ID = "actdefid"
        const val COL_DESCRIPTION = "description"

        var createTableSql = String.format(
            "CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT NOT NULL, %s TEXT NOT NULL);",
            TABLE_NAME,
            "_id",
            COL_ACTIVITY_ID,
            COL_DESCRIPTION
        )

        /**
         * Expands to CREATE INDEX instructions_actdefid_idx ON instructions (actdefid);.
         */
        var createIndexSql = String.format(
            "CREATE INDEX %s_%s_idx ON %s (%s);",
            TABLE_NAME,
            COL_ACTIVITY_ID,
            TABLE_NAME,
            COL_ACTIVITY_ID
        )
    }

    override fun create(db: SQLiteDatabase) {
        // The table must exist before its index can be created.
        db.execSQL(createTableSql)
        db.execSQL(createIndexSql)
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
    }
}
