/*
 * JSON object, filled once in the constructor, that holds a food definition's fields and the
 * chosen content language for PUT requests. The urlId is kept as a property instead of a JSON
 * field, so the request can place it in the path.
 */
package velrato.android.common.domain.api.fooddefinition.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject

class FoodDefinitionJsonRequestBody(
    foodDefinition: FoodDefinition,
    contentLanguage: String
) : JsonObject() {
    var urlId: String? = null

    init {
        // A JSONException stops filling at the failing key and is logged rather than thrown, so
        // the body keeps only the fields put before it.
        try {
            urlId = foodDefinition.urlId
            put("name", foodDefinition.name)
            put("brand", foodDefinition.brand)
            put("searchfield", foodDefinition.searchField)
            put("image", foodDefinition.image)
            put("type", foodDefinition.type)
            put("language", contentLanguage)
            // The description key is left out entirely when the value is null or empty.
            if (!foodDefinition.description.isNullOrEmpty()) {
                put("description", foodDefinition.description)
            }
            // group_code is converted with toInt() and omitted when groupCode is null.
            if (foodDefinition.groupCode != null) put(
                "group_code",
                foodDefinition.groupCode.toInt()
            )
            // nutrition_values is always sent as a nested object, while meal_products is added
            // only when it is not null.
            put("nutrition_values", JSONObject(foodDefinition.nutritionValues))
            if (foodDefinition.mealProducts != null) put(
                "meal_products",
                JSONObject(foodDefinition.mealProducts)
            )
        } catch (e: JSONException) {
            Logger.recordThrowable(e)
        }
    }
}
