/*
 * Translates food definitions between server JSON models, database rows and ContentValues.
 * toEntity flattens the model's nutrition, meal-product, barcode and portion maps into JSON
 * strings and a portion list. fromCursor and toContentValues move the flat fields between the
 * entity and a table row, and the edit timestamp is stored in seconds both ways. Portion mapping
 * is handed to the injected FoodPortionMapper, which must be injected before toEntity or
 * toEntities runs.
 */
package velrato.android.common.domain.model.fooddefinition

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel
import velrato.android.common.domain.api.fooddefinition.requestbody.FoodDefinitionJsonRequestBody
import velrato.android.common.domain.api.foodportion.jsonmodel.FoodPortionJsonModel
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import velrato.android.logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class FoodDefinitionMapper
@Inject
constructor() : Mapper(), Mapper.JsonModelMapper<FoodDefinitionJsonModel, FoodDefinition>, Mapper.JsonRequestBodyMapper<FoodDefinitionJsonRequestBody, FoodDefinition>, Mapper.ContentValuesMapper<FoodDefinition>, Mapper.CursorMapper<FoodDefinition> {

    @Inject
    lateinit var foodPortionMapper: FoodPortionMapper

    @Inject
    lateinit var userDetails: UserDetails

    // Maps the models in order, one toEntity call each, so any exception from toEntity aborts the
    // whole list.
    override fun toEntities(jsonModels: List<FoodDefinitionJsonModel>): List<FoodDefinition> {
        val foodDefinitions = ArrayList<FoodDefinition>(jsonModels.size)
        for (jsonModel in jsonModels) {
            foodDefinitions.add(toEntity(jsonModel))
        }
        return foodDefinitions
    }

    override fun fromCursor(cursor: Cursor): FoodDefinition {
        // The image_bitmap column may be missing from the cursor's projection; in that case the
        // entity gets an empty array instead of null.
        val imageBitmapIndex = cursor.getColumnIndex("image_bitmap")
        val imageBitmap = if (imageBitmapIndex != -1) cursor.getBlob(imageBitmapIndex) else ByteArray(0)

        // Barcodes are not read from the row and come back as null, and isReported always starts
        // false. The name and nutrition_values columns must be non-null, or the !! throws.
        return FoodDefinition(
                CursorHelper.getLong(cursor, "_id"),
                CursorHelper.getString(cursor, "id"),
                CursorHelper.getString(cursor, "name")!!,
                CursorHelper.getString(cursor, "image"),
                CursorHelper.getDouble(cursor, "kcal"),
                CursorHelper.getInt(cursor, "user_id_owner"),
                CursorHelper.getInt(cursor, "club_ID"),
                CursorHelper.getString(cursor, "nutrition_values")!!,
                CursorHelper.getBoolean(cursor, "is_verified"),
                CursorHelper.getBoolean(cursor, "allowed_to_add_or_edit"),
                CursorHelper.getInt(cursor, "type"),
                CursorHelper.getString(cursor, "meal_products"),
                CursorHelper.getInt(cursor, "group_code"),
                CursorHelper.getInt(cursor, "db_id"),
                CursorHelper.getString(cursor, "brand"),
                CursorHelper.getString(cursor, "description"),
                CursorHelper.getString(cursor, "searchfield"),
                CursorHelper.getString(cursor, "url_id"),
                null,
                imageBitmap,
                CursorHelper.getBoolean(cursor, "dirty"),
                CursorHelper.getBoolean(cursor, "deleted"),
                Timestamp.fromSeconds(CursorHelper.getLong(cursor, "timestamp_edit")),
                false)
    }

    // Drains the model: every processed entry is removed from the model's nutrition, meal-product
    // and portion maps. A model therefore yields full data only on its first call; a second call
    // sees empty maps.
    override fun toEntity(jsonModel: FoodDefinitionJsonModel): FoodDefinition {
        val nutritionValuesFromJson = jsonModel.nutritionValues

        var nutritionValuesJsonObject = JSONObject()

        val nutritionsValuesFromJsonIterator = nutritionValuesFromJson.entries.iterator()

        try {
            while (nutritionsValuesFromJsonIterator.hasNext()) {
                val nutritionValuesFromJsonEntry = nutritionsValuesFromJsonIterator.next()

                // Each value is stored as its string form, for example a value of 150.0 becomes
                // "150.0". getDouble below still parses it back into a number.
                nutritionValuesJsonObject.put(nutritionValuesFromJsonEntry.key, nutritionValuesFromJsonEntry.value.toString())
                nutritionsValuesFromJsonIterator.remove()
            }
        } catch (e: JSONException) {
            // A failure is only logged, and mapping goes on with the entries copied so far.
            Logger.recordThrowable(e)
        }

        // Meal Products
        val mealsProductsJson = jsonModel.mealProducts

        // This stays null when the model has no meal products and also when the map is empty, so
        // an empty map is stored as null rather than "{}".
        var mealProductsJsonObject: JSONObject? = null

        if (mealsProductsJson != null) {

            val tempMealProductsJsonObject = JSONObject()
            val mealsProductsJsonIterator = mealsProductsJson.entries.iterator()

            if (mealsProductsJsonIterator.hasNext()) {
                try {
                    while (mealsProductsJsonIterator.hasNext()) {
                        val mealProductJsonModel = mealsProductsJsonIterator.next()

                        // A null entry value throws here. The catch below handles only
                        // JSONException, so this failure escapes the method.
                        val mealProductJsonModelPortionJson = mealProductJsonModel.value!!

                        val localMealProductJsonObject = JSONObject()
                        localMealProductJsonObject.put("portion_id", mealProductJsonModelPortionJson.portionId)
                        localMealProductJsonObject.put("amount", mealProductJsonModelPortionJson.amount)
                        localMealProductJsonObject.put("weight", mealProductJsonModelPortionJson.weight)
                        // For example, an entry keyed "12" becomes
                        // {"12":{"portion_id":…,"amount":…,"weight":…}} in the stored string.
                        tempMealProductsJsonObject.put(mealProductJsonModel.key, localMealProductJsonObject)

                        mealsProductsJsonIterator.remove()
                    }
                } catch (e: JSONException) {
                    Logger.recordThrowable(e)
                }

                mealProductsJsonObject = tempMealProductsJsonObject
            }
        }

        // Barcodes
        val barcodesFromJson = jsonModel.barcodes

        // A missing list stays null. Otherwise each element is put into a JSON array whose string
        // form is stored, for example ["a","b"].
        val barcodesJsonArray: JSONArray?
        if (barcodesFromJson == null) {
            barcodesJsonArray = null
        } else {
            barcodesJsonArray = JSONArray()
            for (barcodeFromJson in barcodesFromJson) {
                barcodesJsonArray.put(barcodeFromJson)
            }
        }

        val portionMapper = foodPortionMapper
        val portions = jsonModel.portions
        val foodPortions: List<FoodPortion> = if (portions == null) emptyList() else {
            val portionJson = mutableListOf<FoodPortionJsonModel>()

            val portionsIterator = portions.entries.iterator()
            while (portionsIterator.hasNext()) {
                val portion = portionsIterator.next()

                val foodPortionJsonModel = portion.value!!
                // The map key becomes the portion id, so a non-numeric key throws
                // NumberFormatException. A null value throws at the !! above.
                foodPortionJsonModel.id = portion.key.toInt()
                portionJson.add(foodPortionJsonModel)

                portionsIterator.remove()
            }
            // An absent portions map gives an empty list instead of null, so the portions field is
            // never null.
            portionMapper.toEntities(portionJson)
        }

        // The local id starts null and dirty starts false. deleted is true only when the model's
        // flag equals 1. kcal comes from the "208" nutrition entry; getDouble throws an uncaught
        // JSONException if that entry is absent or not numeric.
        val foodDefinition = FoodDefinition(
                null,
                jsonModel.foodId,
                jsonModel.name,
                jsonModel.image,
                nutritionValuesJsonObject.getDouble("208"),
                jsonModel.userIdOwner,
                jsonModel.clubId,
                nutritionValuesJsonObject.toString(),
                jsonModel.isVerified,
                jsonModel.allowedToAddOrEdit,
                jsonModel.type,
                mealProductsJsonObject?.toString(),
                jsonModel.groupCode,
                jsonModel.dbId,
                jsonModel.brand,
                jsonModel.description,
                jsonModel.searchField,
                jsonModel.urlId,
                barcodesJsonArray?.toString(),
                null,
                false,
                jsonModel.deleted == 1,
                Timestamp.fromSeconds(jsonModel.timestampEdit.toLong()),
                false)

        // apply portions onto foodDefinition
        foodDefinition.portions = foodPortions.toMutableList()

        return foodDefinition
    }

    // Columns that are always written include nullable text such as brand, so a null there writes
    // NULL. Barcodes and portions are not part of these values.
    override fun toContentValues(foodDefinition: FoodDefinition): ContentValues {
        val values = ContentValues()

        Logger.logWithDefaultTag("foodlogin toContentValues inserting: " + foodDefinition.name)

        values.put("name", foodDefinition.name)
        values.put("brand", foodDefinition.brand)
        values.put("description", foodDefinition.description)
        values.put("searchfield", foodDefinition.searchField)
        values.put("image", foodDefinition.image)
        values.put("kcal", foodDefinition.kcal)
        values.put("nutrition_values", foodDefinition.nutritionValues)
        values.put("is_verified", if (foodDefinition.isVerified) 1 else 0)
        values.put("allowed_to_add_or_edit", if (foodDefinition.isAllowedToAddOrEdit) 1 else 0)
        values.put("dirty", if (foodDefinition.isDirty) 1 else 0)
        values.put("type", foodDefinition.type)
        // Stored in seconds, matching Timestamp.fromSeconds in fromCursor.
        values.put("timestamp_edit", foodDefinition.timestampEdit.timeInSeconds)
        values.put("image_bitmap", foodDefinition.imageBitmap)
        values.put("user_id_owner", foodDefinition.userIdOwner)
        values.put("club_ID", foodDefinition.clubId)
        values.put("deleted", if (foodDefinition.isDeleted) 1 else 0)

        // An unsaved definition (null or 0 localId) leaves _id out of the values. The optional
        // columns below are likewise added only when set, so an update keeps their existing values
        // instead of overwriting them with NULL.
        if (foodDefinition.localId != null && foodDefinition.localId != 0L) {
            values.put("_id", foodDefinition.localId)
        }
        if (foodDefinition.remoteId != null) {
            values.put("id", foodDefinition.remoteId)
        }
        if (foodDefinition.urlId != null) {
            values.put("url_id", foodDefinition.urlId)
        }
        if (foodDefinition.groupCode != null) {
            values.put("group_code", foodDefinition.groupCode)
        }
        if (foodDefinition.dbId != null) {
            values.put("db_id", foodDefinition.dbId)
        }
        if (foodDefinition.mealProducts != null) {
            values.put("meal_products", foodDefinition.mealProducts)
        }
        // Only true is written, so a definition with isReported false never clears a reported flag
        // already stored on the row.
        if (foodDefinition.isReported) {
            values.put("reported", 1)
        }

        Logger.logWithDefaultTag("foodlogin toContentValues done: " + foodDefinition.name)

        return values
    }
}
