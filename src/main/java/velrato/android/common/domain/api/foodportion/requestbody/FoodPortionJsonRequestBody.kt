/*
 * Builds the JSON body for writing a portion from a FoodPortion, filling in name, weight, amount,
 * unit and default in the constructor, and keeps the remote id for use in the request path.
 */
package velrato.android.common.domain.api.foodportion.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.logging.Logger
import org.json.JSONException

class FoodPortionJsonRequestBody(portion: FoodPortion): JsonObject() {

    val portionId = portion.remoteId

    init {
        try {
            put("name", portion.name)
            put("weight", portion.weight)
            put("amount", portion.amount)
            put("unit", portion.unit)
            put("default", portion.isDefault)
        } catch (e : JSONException) {
            Logger.recordThrowable(e)
        }
    }
}
