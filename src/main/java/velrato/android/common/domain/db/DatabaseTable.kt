package velrato.android.common.domain.db

import android.database.sqlite.SQLiteDatabase

/**
 * One database table able to build itself from scratch and migrate itself step by step.
 */
interface DatabaseTable {
    /**
     * Overriding class is expected to take care of creating the underlying database table
     */
    fun create(db: SQLiteDatabase)

    /**
     * Overriding class is expected to take care of executing any (raw) SQL statements to upgrade the database table
     */
    fun upgrade(db: SQLiteDatabase, upgradeToVersion: Int)
}
