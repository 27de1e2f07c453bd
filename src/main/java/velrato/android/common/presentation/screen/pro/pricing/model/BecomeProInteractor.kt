/*
 * Acknowledges Google Play purchases that are bought but not yet acknowledged, one billing call
 * per purchase. On success it records the purchase through the mapper, starts a sync of all
 * suppliers and tracks it in analytics before telling the listener. On failure it tells the
 * listener first and then tracks the error. The injected fields must be set before
 * acknowledgePurchases runs, and the listener must be set before results arrive, or callbacks are
 * lost.
 */
package velrato.android.common.presentation.screen.pro.pricing.model

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.domain.sync.worker.syncAllSuppliers
import javax.inject.Inject

/**
 * Common interactor for basic handling of purchase when user becomes a pro clients
 */
class BecomeProInteractor @Inject constructor() {

    @Inject
    lateinit var paymentDataMapper: IABPaymentDataMapper

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    interface Listener {
        fun onPurchaseAcknowledged()
        fun onPurchaseFailed()
    }

    /**
     * Each qualifying purchase triggers its own callback, so a list with several purchases can
     * fire several callbacks. A null listener drops them silently.
     */
    var listener: Listener? = null

    fun acknowledgePurchases(
        purchases: MutableList<Purchase>?,
        billingClient: BillingClient
    ) {
        // A null list does nothing. Pending or already acknowledged purchases are skipped without
        // any callback.
        purchases?.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                val acknowledgeListener = AcknowledgePurchaseResponseListener { acknowledgeResult ->
                    if (acknowledgeResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The purchase is stored and the sync is started before
                        // onPurchaseAcknowledged, so the listener runs after processing.
                        updateDatabase(purchase)
                        listener?.onPurchaseAcknowledged()
                    } else {
                        handleFailure(acknowledgeResult)
                    }
                }

                // The billing client's result is passed straight to acknowledgeListener, which
                // keeps success and failure handling in one place.
                billingClient.acknowledgePurchase(acknowledgeParams) { billingResult ->
                    acknowledgeListener.onAcknowledgePurchaseResponse(billingResult)
                }
            }
        }
    }

    private fun updateDatabase(purchase: Purchase) {
        paymentDataMapper.process(purchase)
        syncWorkerManager.syncAllSuppliers()

        // track purchase in analytics
        analyticsInteractor.trackPurchase(false, userDetails.isPro, purchase.purchaseToken)
    }

    private fun handleFailure(billingResult: BillingResult) {
        listener?.onPurchaseFailed()

        // track purchase failure in analytics
        analyticsInteractor.trackPurchase(true, userDetails.isPro, billingResult.debugMessage)
    }
}
