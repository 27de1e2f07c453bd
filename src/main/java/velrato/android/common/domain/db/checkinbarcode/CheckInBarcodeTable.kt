/*
 * Defines the check_in_barcode table schema, which a column builder creates in one pass.
 */
package velrato.android.common.domain.db.checkinbarcode

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.db.DatabaseUtils

class CheckInBarcodeTable : DatabaseTable {
	/**
	 * Has no migration steps, so an existing table keeps its columns across any version change.
	 */
	override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
	}

	override fun create(db: SQLiteDatabase) {
		// Columns are registered on the builder inside apply, and createTable then runs once with
		// all of them; only name may be null.
		DatabaseUtils.table(db, TABLE_CHECK_IN_BARCODE).apply {
			addIdColumn()
			addConstrainedColumn("value", TYPE.TEXT, CONSTRAINT.NOTNULL)
			addConstrainedColumn("type", TYPE.TEXT, CONSTRAINT.NOTNULL)
			addColumn("name", TYPE.TEXT)
			addConstrainedColumn("timestamp", TYPE.INTEGER, CONSTRAINT.NOTNULL)
		}.createTable()
	}

	companion object {

		const val TABLE_CHECK_IN_BARCODE = "check_in_barcode"
	}
}
