package velrato.android.common.domain.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import velrato.android.common.VelratoAppBase
import velrato.android.logging.Logger

abstract class DatabaseHelper(context: Context, name: String, currentDbVersion: Int) :
		SQLiteOpenHelper(context, name, null, currentDbVersion) {

	/**
	 * Overriding class is expected to return an up to date list of all database tables
	 */
	abstract fun tables() : List<DatabaseTable>;

	/**
	 * Overriding class is expected to return a list of all database tables created when upgrading to the given version
	 */
	abstract fun tablesForVersion(db : SQLiteDatabase, version: Int): List<DatabaseTable>

	/**
	 * Get the database tables version we are currently on. The app needs to keep track of this to know what version
	 * to upgrade from this version
	 */
	val tablesVersion : Int
		get() = VelratoAppBase.prefs.getInt("database_tables_version", 0) // set default version to 0 to execute all create table steps when first created

	/**
	 * All tables are created inside one transaction, so a failure leaves no partial schema; the
	 * tables version is stored only after commit.
	 */
	override fun onCreate(db: SQLiteDatabase) {
		db.beginTransaction()
		for (table in tables()) {
			Logger.logWithDefaultTag("creating table ${table.javaClass.simpleName}")
			table.create(db)
		}
		db.setTransactionSuccessful()
		db.endTransaction()
		VelratoAppBase.prefs.putInt("database_tables_version", DB_TABLES_VERSION)
	}

	/**
	 * Two version counters run here: the SQLite schema version picks which tables are newly
	 * created, and the stored tables version drives per-table upgrades.
	 */
	override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
		Logger.logWithDefaultTag("onUpgrade: currentVersion : $oldVersion | newVersion : $newVersion")
		Logger.logWithDefaultTag("onUpgrade: currentTablesVersion : $tablesVersion | newTablesVersion : $DB_TABLES_VERSION")


		if (newVersion > oldVersion) {
			val tablesNewerThanCurrentVersion = ArrayList<DatabaseTable>()
			// Versions are created from oldVersion+1 through newVersion inclusive, e.g. old 3, new
			// 5 creates tables for 4 and 5.
			var version = oldVersion

			while (version < newVersion) {
				Logger.logWithDefaultTag("onUpgrade: creating tables for version ${++version}")
				tablesNewerThanCurrentVersion.addAll(tablesForVersion(db, version))
			}

			// A stored value of 0 means no tables version was ever saved, so every upgrade step
			// from 1 to DB_TABLES_VERSION runs.
			var currentTablesVersion = tablesVersion
			if (DB_TABLES_VERSION > currentTablesVersion) {
				Logger.logWithDefaultTag("onUpgrade: start upgrading to tablesVersion : $DB_TABLES_VERSION")
				// the steps run inside the upgrade transaction, which an upgrade error rolls back whole,
				// so the new version is saved after the last step; the next onUpgrade then starts again
				// from the saved version
				while (currentTablesVersion < DB_TABLES_VERSION) {
					Logger.logWithDefaultTag("onUpgrade: upgrade to tableVersion : ${++currentTablesVersion}")
					for (table in tables()) {
						// Tables created above already have the latest schema, so upgrading them
						// again would repeat their changes.
						if (tablesNewerThanCurrentVersion.contains(table)) continue // skip upgrading tables we already created in this round of upgrades
						Logger.logWithDefaultTag("onUpgrade: upgrading table ${table.javaClass.simpleName} to version $currentTablesVersion")
						table.upgrade(db, currentTablesVersion)
					}
				}
				VelratoAppBase.prefs.putInt("database_tables_version", currentTablesVersion)
				Logger.logWithDefaultTag("onUpgrade: finished upgrading tablesVersion to : $tablesVersion")
			}
		}
	}

	companion object {
		/**
		 * Raising this runs one more upgrade step on every table; each table must handle the new
		 * number in upgrade().
		 */
		const val DB_TABLES_VERSION = 126
	}
}
