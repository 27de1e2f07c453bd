package velrato.android.common.domain.db.bodymetricdefinition

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

/**
 * Hold a local cache of body metric definitions
 */
class BodyMetricDefinitionTable : DatabaseTable {

    override fun onCreate(db: SQLiteDatabase) {
        // The builder calls must stay in start, columns, finish order to produce valid create SQL.
        val builder = DatabaseUtils.createTable(db, BodyMetricDefinitionTable.TABLE_NAME)
        builder.start()

        // A UNIQUE type means one cached definition per metric type; a second insert with the same
        // type violates the constraint.
        builder.columnWithConstraints("type", DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL, DatabaseUtils.CONSTRAINT.UNIQUE)
        builder.endColumn()
        builder.columnWithConstraints("name", DatabaseUtils.TYPE.TEXT, DatabaseUtils.CONSTRAINT.NOTNULL)
        builder.endColumn()
        // Columns from read_only through ord are added without endColumn; only lastused is closed,
        // so changing this pattern may alter the generated SQL.
        builder.column("read_only", DatabaseUtils.TYPE.INTEGER)
        builder.column("pro_only", DatabaseUtils.TYPE.INTEGER)
        builder.column("unit_metric", DatabaseUtils.TYPE.TEXT)
        builder.column("unit_imperial", DatabaseUtils.TYPE.TEXT)
        builder.column("unit_type", DatabaseUtils.TYPE.INTEGER)
        builder.column("max", DatabaseUtils.TYPE.REAL)
        builder.column("increment", DatabaseUtils.TYPE.REAL)
        builder.column("ord", DatabaseUtils.TYPE.INTEGER)
        builder.column("lastused", DatabaseUtils.TYPE.INTEGER)
        builder.endColumn()
        builder.finish()
    }

    /**
     * No upgrade steps, so new columns only appear in freshly created databases.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}

    companion object {
        const val TABLE_NAME = "bodymetricdef"
    }
}
