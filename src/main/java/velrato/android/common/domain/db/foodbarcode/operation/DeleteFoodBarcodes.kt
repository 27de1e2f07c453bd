/*
 * Deletes the food_barcode rows whose barcode column matches the given FoodBarcode's barcode.
 * runStatement handles one list item and returns the number of rows its delete removed, which is 0
 * when nothing matched.
 */
package velrato.android.common.domain.db.foodbarcode.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodbarcode.FoodBarcode

class DeleteFoodBarcodes(barcodes: List<FoodBarcode>) : AsyncDatabaseListTransaction<FoodBarcode>(barcodes) {
    override fun runStatement(item: FoodBarcode): Int {
        return database.delete(
                "food_barcode", entityIdWhereClause("barcode", 0L), stringArgs(item.barcode))
    }
}
