/*
 * PUT request that sends a barcode JSON body to the barcode path of a single food definition.
 */
package velrato.android.common.domain.api.foodbarcode.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.foodbarcode.requestbody.FoodBarcodeJsonRequestBody
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import org.json.JSONObject

class FoodBarcodeApiRequestPut(val requestBody: FoodBarcodeJsonRequestBody, val foodDefinition: FoodDefinition) : ApiRequestPut() {
    override fun getPath(): String {
        // appendPath percent-encodes each segment, so a urlId of "apple pie" gives the path
        // food/definition/apple%20pie/barcode.
        return Uri.parse("food/definition").buildUpon().appendPath(foodDefinition.urlId).appendPath("barcode").build().toString()
    }

    override fun getJsonBody(): JSONObject {
        return requestBody
    }
}
