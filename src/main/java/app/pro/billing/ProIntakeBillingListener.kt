/*
 * Receives Play Billing callbacks for the pro intake presenter. New purchases go to its become-pro
 * interactor for acknowledgement, and the purchase history sets the presenter's free-trial flag.
 */
package app.pro.billing

import org.json.JSONObject
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter.ProIntakePresenter

class ProIntakeBillingListener(
    val presenter: ProIntakePresenter,
    @Suppress("UNUSED_PARAMETER") type: Int,
) : PurchaseHistoryResponseListener,
    PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        // The billing client is force-unwrapped, so the presenter must set it before purchases
        // arrive; a null list is passed on unchanged.
        presenter.becomeProInteractor.acknowledgePurchases(list, presenter.billingClient!!)
    }

    // Marks whether any purchase history record contains the free trial sku.
    override fun onPurchaseHistoryResponse(result: BillingResult, list: MutableList<PurchaseHistoryRecord>?) {
        // An empty or null history leaves
        // isFreeTrialLoaded as it was.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null && list.isNotEmpty()) {
            // The flag is reset before scanning, so a history without the sku clears an earlier
            // true; if the inventory has no free-trial sku, the flag stays false.
            presenter.isFreeTrialLoaded = false
            val freeTrialSku = presenter.membershipInventory?.freeTrialSku?.sku
            if (freeTrialSku != null) {
                for (purchase in list) {
                    val productIds = arrayListOf<String>()
                    // A record's productIds array is read first, with a single productId field as
                    // the fallback; for example {"productIds":["a","b"]} yields [a, b].
                    val json = JSONObject(purchase.originalJson)
                    if (json.has("productIds")) {
                        val jsonArray = json.optJSONArray("productIds")
                        if (jsonArray != null) {
                            for (i in 0 until jsonArray.length()) {
                                productIds.add(jsonArray.optString(i))
                            }
                        }
                    } else if (json.has("productId")) {
                        productIds.add(json.optString("productId"))
                    }
                    if (productIds.contains(freeTrialSku)) {
                        presenter.isFreeTrialLoaded = true
                    }
                }
            }
        }
    }
}
