/*
 * Deletes each listed check-in barcode by matching its localId against the _id column, with one
 * delete per list item.
 */
package velrato.android.common.domain.db.checkinbarcode.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode

class DeleteCheckInBarcodesByLocalId(barcodes: MutableList<CheckInBarcode>) : AsyncDatabaseListTransaction<CheckInBarcode>(barcodes) {

	override fun runStatement(item: CheckInBarcode): Int {
		val localId = item.localId
		// Returns the number of rows removed for this item, or 0 when no _id matches.
		return database.delete(CheckInBarcodeTable.TABLE_CHECK_IN_BARCODE, entityIdWhereClause("_id", localId), longArgs(localId))
	}
}
