/*
 * Converts food portions between their JSON model, database rows and ContentValues for writing.
 * JSON models become portions with an empty name in place of a missing one. Cursor rows are read
 * by column name, and absent id and default columns are tolerated. toContentValues writes zero ids
 * as null and stamps an edit time. The two id fields the constructor lacks are set from the cursor
 * after construction.
 */
package velrato.android.common.domain.model.foodportion

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.foodportion.jsonmodel.FoodPortionJsonModel
import velrato.android.common.domain.api.foodportion.requestbody.FoodPortionJsonRequestBody
import javax.inject.Inject

class FoodPortionMapper @Inject constructor() : Mapper.JsonModelMapper<FoodPortionJsonModel, FoodPortion>, Mapper.JsonRequestBodyMapper<FoodPortionJsonRequestBody, FoodPortion>, Mapper.ContentValuesMapper<FoodPortion>, Mapper.CursorMapper<FoodPortion> {

    override fun toEntities(jsonModels: List<FoodPortionJsonModel>): List<FoodPortion> {
        return jsonModels.map { jsonModel -> toEntity(jsonModel) }
    }

    /**
     * Name, weight, amount and unit columns are looked up without a presence check; the other four
     * fall back to defaults when their column index is -1.
     */
    override fun fromCursor(cursor: Cursor): FoodPortion {
        val name = cursor.getString(cursor.getColumnIndex("portion_name"))
        val weight = cursor.getInt(cursor.getColumnIndex("portion_weight"))
        val amount = cursor.getDouble(cursor.getColumnIndex("portion_amount"))
        val unit = cursor.getString(cursor.getColumnIndex("portion_unit"))
        val defaultColumnIndex = cursor.getColumnIndex("portion_default")
        val idColumnIndex = cursor.getColumnIndex("portion_id")
        val localFoodColumnIndex = cursor.getColumnIndex("local_food_id")
        val rowIdColumnIndex = cursor.getColumnIndex("_id")

        // portion_default holds 1 for true, matching how toContentValues stores the Boolean; a
        // missing column or any other value gives false.
        val isDefault = when (defaultColumnIndex) {
            -1 -> false
            else -> cursor.getInt(defaultColumnIndex) == 1
        }
        val remoteId = if (idColumnIndex != -1) cursor.getInt(idColumnIndex) else 0
        // Both ids are read as Int and widened to Long; 0 stands for not set, as in
        // toContentValues.
        val localFoodIdInt: Int = if (localFoodColumnIndex != -1) cursor.getInt(localFoodColumnIndex) else 0
        val rowIdInt: Int = if (rowIdColumnIndex != -1) cursor.getInt(rowIdColumnIndex) else 0

        val foodPortion = FoodPortion(remoteId, name, weight, amount, unit, isDefault)
        foodPortion.localFoodId = localFoodIdInt.toLong()
        foodPortion.rowId = rowIdInt.toLong()
        return foodPortion
    }

    override fun toEntity(jsonModel: FoodPortionJsonModel): FoodPortion {
        return toFoodPortion(jsonModel)
    }

    /**
     * A null name from JSON becomes an empty string; localFoodId and rowId stay at their 0
     * defaults.
     */
    fun toFoodPortion(foodPortionJsonModel: FoodPortionJsonModel): FoodPortion {
        return FoodPortion(
                foodPortionJsonModel.id,
                foodPortionJsonModel.name ?: "",
                foodPortionJsonModel.weight,
                foodPortionJsonModel.amount,
                foodPortionJsonModel.unit,
                foodPortionJsonModel.isDefault
        )
    }

    override fun toContentValues(foodPortion: FoodPortion): ContentValues {
        val contentValues = ContentValues()
        // A remoteId of 0 counts as unset and is written as SQL null, as is a rowId of 0 below.
        contentValues.put("portion_id", if (foodPortion.remoteId != 0) foodPortion.remoteId else null)
        contentValues.put("portion_name", foodPortion.name)
        contentValues.put("portion_weight", foodPortion.weight)
        contentValues.put("portion_amount", foodPortion.amount)
        contentValues.put("portion_unit", foodPortion.unit)
        contentValues.put("portion_default", foodPortion.isDefault)
        contentValues.put("_id", if (foodPortion.rowId != 0L) foodPortion.rowId else null)
        contentValues.put("local_food_id", foodPortion.localFoodId)
        // Edit time in whole seconds, truncated by integer division: 12999 ms gives 12.
        contentValues.put("timestamp_edit", System.currentTimeMillis() / 1000L)
        return contentValues
    }

}
