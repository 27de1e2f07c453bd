/*
 * PUT request type whose getJsonBody returns null, so it carries no JSON body.
 */
package velrato.android.common.domain.api.foodbarcode.request

import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class ReportFoodBarcodeApiRequestPut: ApiRequestPut() {
    override fun getPath(): String {
        throw NullPointerException()
    }

    override fun getJsonBody(): JSONObject? {
        return null
    }
}
