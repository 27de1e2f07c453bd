/*
 * Converts FoodBarcode to and from database rows over the barcode, local_food_id and dirty
 * columns. fromCursor reads the three columns and toContentValues writes the same three back, so a
 * row written by one reads back unchanged through the other.
 */
package velrato.android.common.domain.model.foodbarcode

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.foodbarcode.requestbody.FoodBarcodeJsonRequestBody
import javax.inject.Inject

class FoodBarcodeMapper
@Inject
constructor() : Mapper(), Mapper.JsonRequestBodyMapper<FoodBarcodeJsonRequestBody, FoodBarcode>, Mapper.ContentValuesMapper<FoodBarcode>, Mapper.CursorMapper<FoodBarcode> {

    override fun fromCursor(cursor: Cursor): FoodBarcode {
        // The !! throws if the barcode column is null, so every stored row must carry a barcode.
        val barcode = CursorHelper.getString(cursor, "barcode")!!
        val localFoodId = CursorHelper.getLong(cursor, "local_food_id")
        val dirty = CursorHelper.getBoolean(cursor, "dirty")

        return FoodBarcode(
                barcode,
                localFoodId,
                dirty
        )
    }

    override fun toContentValues(foodBarcode: FoodBarcode): ContentValues {
        val values = ContentValues()
        values.put("barcode", foodBarcode.barcode)
        values.put("local_food_id", foodBarcode.localFoodId)
        // The boolean is stored as 1 or 0, the form CursorHelper.getBoolean reads back.
        values.put("dirty", if (foodBarcode.isDirty) 1 else 0)

        return values
    }

}
