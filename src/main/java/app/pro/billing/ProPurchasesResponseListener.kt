/*
 * Reacts to a purchases query: a non-empty list is logged as pro data out of step with the
 * membership, then passed with the billing client to the becomeProInteractor to acknowledge.
 */
package app.pro.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.logging.Logger

class ProPurchasesResponseListener(
    val proIabInteractor: ProIabInteractor,
    val billingClient: BillingClient
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        // An empty list does nothing, and the billing result code is never checked.
        if (purchases.isNotEmpty()) {
            Logger.logMessage("Inconsistent pro user data, user is not PRO but the membership suggests he is")
            proIabInteractor.becomeProInteractor.acknowledgePurchases(purchases, billingClient)
        }
    }
}
