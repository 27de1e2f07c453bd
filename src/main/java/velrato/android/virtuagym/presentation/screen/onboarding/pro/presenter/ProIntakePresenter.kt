/*
 * Loads subscription pricing for the pro intake screen and passes purchase results to its view.
 * loadFreeTrialMembership runs on the presenter's scope. It connects a billing client, uses that
 * client to fetch the membership inventory, starts a purchase history query and gives the
 * quarterly price to the view. The client and inventory are kept as fields so callers can see
 * whether loading got that far. view must be set before any call that reaches it.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter

import app.pro.billing.ProIntakeBillingListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.logging.Logger
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProIntakePresenter @Inject constructor() : ScreenPresenter(),
    BecomeProInteractor.Listener {

    lateinit var view: View
    @Inject lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var proIabInteractor: ProIabInteractor
    @Inject lateinit var becomeProInteractor: BecomeProInteractor
    @Inject lateinit var userDetails: UserDetails

    var membershipInventory: ProIabInteractor.ProIabMembershipInventory? = null
    var billingClient: BillingClient? = null
    var isFreeTrialLoaded = false

    interface View {
        fun showPurchaseSuccess()
        fun showPrices(price: Long)
        fun launchSubscriptionPurchaseFlow(client: BillingClient, params: BillingFlowParams)
    }

    // Billing Events
    override fun onPurchaseAcknowledged() {
        // The view call runs in a coroutine on the presenter's scope, like the loading work below.
        scope.launch {
            view.showPurchaseSuccess()
        }
    }

    override fun onPurchaseFailed() {
    }

    /**
     * Connects the billing client, loads the membership inventory and shows the quarterly price.
     */
    fun loadFreeTrialMembership() {
        val billingListener = ProIntakeBillingListener(this, 1)
        scope.launch {
            // First grab connected billing client
            billingClient = proIabInteractor.connectBillingClient(billingListener)

            // Get the membership inventory
            billingClient?.let {
                // The inventory is fetched only when a client was obtained. Otherwise
                // membershipInventory keeps whatever value an earlier load left.
                membershipInventory = proIabInteractor.getFitnessAppInventory(it)
            }

            membershipInventory?.let { inventory ->
                billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, ProIntakeBillingListener(this@ProIntakePresenter, 0))
                // Prices are shown only when at least one SKU detail exists. From there
                // quarterlySku is required to be non-null.
                if (inventory.skuDetails.isNotEmpty()) {
                    // priceAmountMicros counts millionths of the currency unit, so 29990000 means
                    // 29.99. The view converts it.
                    val trial = inventory.quarterlySku!!.priceAmountMicros
                    view.showPrices(trial)
                }
            }

            // A null client skips every step above, and this log line is the only trace of that.
            if (billingClient == null) {
                Logger.logMessage("billingClient could not be retrieved")
            }
        }
    }
}
