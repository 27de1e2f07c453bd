/*
 * Delivers a subscription details query result to a waiting coroutine, passing the list on success
 * and null on any other response code.
 */
package velrato.android.common.data.iab

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import velrato.android.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SkuDetailsListener(
        private val continuation: Continuation<List<SkuDetails>?>
) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(billingResult: BillingResult, list: List<SkuDetails>?) {
        when {
            // The list itself may still be null here.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK -> continuation.resume(list)
            else -> {
                // Any non-OK code is logged and becomes null, so callers cannot tell a failed
                // query from an OK result with a null list.
                Logger.logMessage("Billing Setup Failed : ${billingResult.responseCode}")
                continuation.resume(null)
            }
        }
    }
}
