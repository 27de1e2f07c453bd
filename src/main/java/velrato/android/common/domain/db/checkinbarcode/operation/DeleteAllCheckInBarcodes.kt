/*
 * Empties the check_in_barcode table: a null where clause and null arguments make delete remove
 * every row and return how many were removed.
 */
package velrato.android.common.domain.db.checkinbarcode.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable

class DeleteAllCheckInBarcodes : AsyncDatabaseTransaction() {
	override fun runStatements(): Int {
		return database.delete(CheckInBarcodeTable.TABLE_CHECK_IN_BARCODE, null, null)
	}
}
