/*
 * JSON request body holding a FoodBarcode's barcode string under the key "barcode", filled once in
 * the constructor.
 */
package velrato.android.common.domain.api.foodbarcode.requestbody

import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject

class FoodBarcodeJsonRequestBody(barcode: FoodBarcode) : JSONObject() {
    init {
        try {
            // A JSONException is logged and not rethrown, so the object is then left without a
            // "barcode" entry.
            put("barcode", barcode.barcode)
        } catch (error: JSONException) {
            Logger.recordThrowable(error)
        }
    }
}
