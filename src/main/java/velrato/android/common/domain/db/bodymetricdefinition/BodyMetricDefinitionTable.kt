/*
 * Creates the body metric definition table through the DatabaseUtils builder: columns are added in
 * order, and createTable then issues the statement. Upgrade changes nothing for any old version.
 */
package velrato.android.common.domain.db.bodymetricdefinition

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

/**
 * Hold a local cache of body metric definitions
 */
class BodyMetricDefinitionTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        val builder = DatabaseUtils.table(db, BodyMetricDefinitionTable.TABLE_NAME)

        // Type is required and unique, so the table holds at most one definition per type, and
        // inserting a second row with an existing type violates the constraint.
        builder.addConstrainedColumn("type", DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL, DatabaseUtils.CONSTRAINT.UNIQUE)
        builder.addConstrainedColumn("name", DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.addColumn("read_only", DatabaseUtils.TYPE.INTEGER)
        builder.addColumn("pro_only", DatabaseUtils.TYPE.INTEGER)
        builder.addColumn("unit_metric", DatabaseUtils.TYPE.TEXT)
        builder.addColumn("unit_imperial", DatabaseUtils.TYPE.TEXT)
        builder.addColumn("unit_type", DatabaseUtils.TYPE.INTEGER)
        builder.addColumn("max", DatabaseUtils.TYPE.REAL)
        builder.addColumn("increment", DatabaseUtils.TYPE.REAL)
        builder.addColumn("ord", DatabaseUtils.TYPE.INTEGER)
        builder.addColumn("lastused", DatabaseUtils.TYPE.INTEGER)
        builder.createTable()
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {}

    companion object {
        const val TABLE_NAME = "bodymetricdef"
    }
}
