/*
 * Inserts a food_barcode row for a FoodBarcode, mapping it to columns through FoodBarcodeMapper.
 * runStatement handles one list item and reports 1 for a stored row and 0 for a failed insert.
 */
package velrato.android.common.domain.db.foodbarcode.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper

import javax.inject.Inject

class InsertFoodBarcodes(barcodes: List<FoodBarcode>) : AsyncDatabaseListTransaction<FoodBarcode>(barcodes) {
    @Inject lateinit var mapper: FoodBarcodeMapper

    init {
        // The mapper is assigned by hand here, so it is set even when nothing injects into this
        // object.
        mapper = FoodBarcodeMapper()
    }

    override fun runStatement(item: FoodBarcode): Int {
        // insert returns the new row id or -1 on error, so a row id of 7 yields 1 and a failure
        // yields 0.
        return if (database.insert("food_barcode", null, mapper.toContentValues(item)) > 0L) 1 else 0
    }
}
