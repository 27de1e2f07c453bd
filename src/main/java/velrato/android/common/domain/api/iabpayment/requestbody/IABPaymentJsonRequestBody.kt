/*
 * Builds a payment JSON body by nesting parsed purchase data under a single key.
 */
package velrato.android.common.domain.api.iabpayment.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject

class IABPaymentJsonRequestBody : JsonObject {

    constructor(inAppPurchaseData: String) {
        // Empty or unparseable purchase data leaves the body with no fields; parse errors are
        // logged, not thrown.
        if (inAppPurchaseData.isNotEmpty()) {
            try {
                put("inapp_purchase_data", JSONObject(inAppPurchaseData))
            } catch (e: JSONException) {
                Logger.recordThrowable(e)
            }
        }
    }
}
