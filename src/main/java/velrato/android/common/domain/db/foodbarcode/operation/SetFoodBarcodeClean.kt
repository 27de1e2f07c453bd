/*
 * Clears the dirty flag to 0 on the food_barcode rows whose barcode matches the given FoodBarcode,
 * and returns how many rows were updated.
 */
package velrato.android.common.domain.db.foodbarcode.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.foodbarcode.FoodBarcode

class SetFoodBarcodeClean(val foodBarcode: FoodBarcode) : AsyncDatabaseTransaction() {
    override fun runStatements(): Int {
        val contentValues = ContentValues()
        contentValues.put("dirty", 0)
        // A barcode with no stored row updates nothing and returns 0.
        return database.update("food_barcode", contentValues, "barcode = ?", arrayOf(foodBarcode.barcode))
    }
}
