package velrato.android.common.domain.db.checkinbarcode

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.db.DatabaseUtils.createTable

/**
 * Holds barcodes locally, keyed by the auto id column.
 */
class CheckInBarcodeTable : DatabaseTable {
	/**
	 * No migrations exist for this table yet.
	 */
	override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
	}

	override fun createTable(db: SQLiteDatabase) {
		db.createTable(TABLE_CHECK_IN_BARCODE) {
			addIdColumn()
			addColumn("value", TYPE.TEXT, CONSTRAINT.NOTNULL)
			addColumn("type", TYPE.TEXT, CONSTRAINT.NOTNULL)
			// Only the name may be null; value, type and timestamp are required on every insert.
			addNullableColumn("name", TYPE.TEXT)
			addColumn("timestamp", TYPE.INTEGER, CONSTRAINT.NOTNULL)
		}
	}

	companion object {

		const val TABLE_CHECK_IN_BARCODE = "check_in_barcode"
	}
}
