/*
 * Describes the local body metric table and builds it when the database is created. Create runs
 * the table statement first and then the three index statements, since each index refers to the
 * table. The companion holds the table and column names that the operation classes share.
 */
package velrato.android.common.domain.db.bodymetric

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable

class BodyMetricTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        db.execSQL(createTableSql)
        db.execSQL(metricIdIndexSql)
        db.execSQL(typeIndexSql)
        db.execSQL(typeUserIdIndexSql)
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {}

    companion object {

        val tableName = "bodymetrics"
        val userIdColumn = "user_id"
        val manualColumn = "manual"
        val metricIdIndexSql = "create index ${tableName}_idx on $tableName (metricid);"
        val typeIndexSql = "create index ${tableName}_type_idx on $tableName (type);"
        val typeUserIdIndexSql = "create index ${tableName}_type_user_id on $tableName (user_id);"

        /**
         * Type, value, modified, timestamp and deleted are not null, so an insert that leaves out
         * any of them fails; manual falls back to 1 when an insert leaves it out.
         */
        val createTableSql = "create table $tableName (_id integer primary key autoincrement," +
                "metricid text," +
                "user_id integer," +
                "type text not null," +
                "value real not null," +
                "unit text," +
                "modified integer not null," +
                "timestamp integer not null," +
                "deleted integer not null," +
                "dirty integer," +
                "$manualColumn INTEGER NOT NULL DEFAULT(1));"
    }
}
