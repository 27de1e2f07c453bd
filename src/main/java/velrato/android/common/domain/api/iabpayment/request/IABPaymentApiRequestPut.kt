/*
 * Wraps a payment body as an ApiRequestPut to a fixed path, handing the body back unchanged
 * whenever the base class asks for it.
 */
package velrato.android.common.domain.api.iabpayment.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.iabpayment.requestbody.IABPaymentJsonRequestBody
import org.json.JSONObject

class IABPaymentApiRequestPut(
  private val requestBody: IABPaymentJsonRequestBody
) : ApiRequestPut() {

    override fun getJsonBody(): JSONObject {
        return requestBody
    }

    override fun getPath(): String {
        return "google_iab_payment"
    }
}
