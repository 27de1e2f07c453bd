/*
 * Inserts each check-in barcode in the list into the check_in_barcode table, using
 * CheckInBarcodeMapper to build the ContentValues for one insert per item.
 */
package velrato.android.common.domain.db.checkinbarcode.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class InsertCheckInBarcodes(barcodes: MutableList<CheckInBarcode>) : AsyncDatabaseListTransaction<CheckInBarcode>(barcodes) {

	@Inject
	lateinit var mapper: CheckInBarcodeMapper

	init {
		DaggerDatabaseComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().inject(this)

		mapper = CheckInBarcodeMapper()
	}

	override fun runStatement(item: CheckInBarcode): Int {
		// insert returns the new row ID, or -1 when the row cannot be written, for example when a
		// NOT NULL column such as value is missing.
		val rowId = database.insert(CheckInBarcodeTable.TABLE_CHECK_IN_BARCODE, null, mapper.toContentValues(item))

		val success = rowId > 0

		// A row ID of -1 counts as 0 written rows.
		return if (success) 1 else 0
	}
}
