/*
 * Deletes every row of the food_barcode table, since a null where clause applies no filter.
 */
package velrato.android.common.domain.db.foodbarcode.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllFoodBarcodes : AsyncDatabaseTransaction() {
    override fun runStatements(): Int = database.delete("food_barcode", null, null)
}
