/*
 * Drives the coach membership tier screen. It loads subscription SKUs and their prices from the
 * billing interactor, highlights a tier, keeps the action button in step with the selection, and
 * starts a Play Billing purchase that can replace an existing subscription. loadPrices must run
 * first: it creates the billing client, fills the inventory and sets selectedMembershipSkuDetails,
 * and selectMembershipType and launchPurchaseFlow both read these. The presenter is handed to the
 * billing client as its callback, and it implements onPurchaseAcknowledged and onPurchaseError.
 * The view and currentMembership are lateinit and must be assigned before any of this runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter

import app.listener.CallbackDispatcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import velrato.android.common.data.AppPackage
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.encryption.Crypto
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.common.domain.sync.worker.CommonSyncWorkerType
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachMembershipPresenter @Inject constructor() :
    ScreenPresenter(),
    CoachIabInteractor.PurchaseSuccessListener {

    @Inject
    lateinit var coachIabInteractor: CoachIabInteractor

    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var appPackage: AppPackage

    internal lateinit var view: View

    /**
     * The action button and the load closure compare against this membership. It must be assigned
     * before loadPrices, because the last step of loadPrices, updateActionButton, reads it.
     */
    internal lateinit var currentMembership: CoachMembership
    /**
     * Stays null until the load closure queries purchases. While it is null, launchPurchaseFlow
     * starts a fresh subscription with no replacement token.
     */
    internal var purchases: List<Purchase>? = null
    /**
     * Only updateTierSelection sets this. Reading it before loadPrices has run throws an
     * uninitialized-property exception.
     */
    internal lateinit var selectedMembershipSkuDetails: SkuDetails
    /**
     * Set to true only once the inventory returned at least one SKU. launchPurchaseFlow refuses to
     * start until then.
     */
    private var pricesLoaded: Boolean = false

    /**
     * Created in loadPrices and null until then, so until then launchPurchaseFlow returns without
     * doing anything.
     */
    internal var billingClient: BillingClient? = null
    /**
     * Holds the SKU details behind tier selection. updateTierSelection dereferences it with !!, so
     * it must be loaded first.
     */
    private var coachIabInventory: CoachIabInteractor.CoachIabInventory? = null
    /**
     * Decides the proration mode in launchPurchaseFlow. It also decides whether an acknowledged
     * purchase shows a confirmation or closes the screen.
     */
    var isUpgrade = false

    val subscriptions = CompositeSubscription()

    interface View {
        fun selectSilverTier(selected: Boolean, currentMembership: Boolean)

        fun selectGoldTier(selected: Boolean, currentMembership: Boolean)

        fun selectDiamondTier(selected: Boolean, currentMembership: Boolean)

        fun showTiers()

        fun showPageUnavailableInDebugDialog()

        fun showNetworkRequiredDialog()

        fun launchSubscriptionPurchaseFlow(billingClient: BillingClient, billingFlowParams: BillingFlowParams)

        fun setPriceSilverMembership(price: String)

        fun setPriceGoldMembership(price: String)

        fun setPriceDiamondMembership(price: String)

        fun enableActionButton()

        fun disableActionButton()

        fun setActionButtonTextFreeMembership()

        fun setActionButtonTextPaidMembership()

        fun showCancelMembershipDialog()

        fun showErrorHandlingPaymentMessage()

        fun finish()

        fun hideLoader()

        fun showConfirmationMessage()

        fun hideCancelMembershipButton()

        fun setFreeMembershipScreenTitle()

        fun setSilverMembershipScreenTitle()

        fun setGoldMembershipScreenTitle()

        fun setDiamondMembershipScreenTitle()

        fun showErrorLoadingPricesMessage()

        fun setAmountOfClientsSilverMembership(silverMembershipMaxClients: Int)

        fun setAmountOfClientsGoldMembership(goldMembershipMaxClients: Int)

        fun setAmountOfClientsDiamondMembership(diamondMembershipMaxClients: Int)

        fun showCancelMembershipButton()

        fun showMessageMembershipBoughtOniOS()
    }

    internal suspend fun loadPrices() {
        // The presenter itself, wrapped in CallbackDispatcher, is passed as the billing callback.
        billingClient = coachIabInteractor
            .getBillingClient(
                callback = CallbackDispatcher(this)
            )

        billingClient?.let { billingClient ->
            coachIabInventory = coachIabInteractor.getInventory(billingClient = billingClient)
            // A null inventory shows the price error instead of the tiers. A non-null but empty
            // inventory still shows the tiers, just without prices.
            coachIabInventory?.let { inventory ->
                if (inventory.skuDetails.isNotEmpty()) {
                    view.setPriceSilverMembership(inventory.getPrice(IABSubscription.MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU))
                    view.setPriceGoldMembership(inventory.getPrice(IABSubscription.MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU))
                    view.setPriceDiamondMembership(inventory.getPrice(IABSubscription.MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU))
                    pricesLoaded = true
                }
                view.hideLoader()
                view.showTiers()
            } ?: view.showErrorLoadingPricesMessage()
        }

        // Initial selection based on current membership
        when (coachMembershipInteractor.getMembership().type) {
            // GOLD and DIAMOND members get DIAMOND highlighted; every other type, FREE and SILVER
            // included, gets GOLD. Here selected is false, whereas a tap through
            // selectMembershipType passes true.
            CoachMembership.Type.GOLD,
            CoachMembership.Type.DIAMOND -> {
                updateTierSelection(CoachMembership.Type.DIAMOND, false)
            }
            else -> {
                updateTierSelection(CoachMembership.Type.GOLD, false)
            }
        }

        // For example, a DIAMOND member whose currentMembership matches the preselected DIAMOND
        // SKU starts with the button disabled.
        updateActionButton()
    }

    override fun onPurchaseAcknowledged(purchase: Purchase) {

        syncWorkerManager.enqueueUniqueSync(CommonSyncWorkerType.IAB_PAYMENT_SYNC.type)

        AnalyticsParameterBuilder().run {
            // The first SKU of the purchase is logged as the content name.
            addParameter(AnalyticsParameterEvent.CONTENT_NAME, purchase.skus.first())
            analyticsInteractor.trackActionWithParameters(
                AnalyticsEvent.ACTION_FREEMIUM_MEMBERSHIP_PURCHASED,
                this
            )
        }

        // An upgrade keeps the screen open with a confirmation message; any other acknowledged
        // purchase closes the screen.
        scope.launch {
            if (isUpgrade) {
                view.showConfirmationMessage()
            } else {
                view.finish()
            }
        }
    }

    /**
     * The response code and the purchase are ignored, so every error shows the same message.
     */
    override fun onPurchaseError(responseCode: Int, purchase: Purchase) = view.showErrorHandlingPaymentMessage()

    fun launchPurchaseFlow() {
        // Nothing happens until loadPrices has created a client and found prices.
        if (billingClient == null || !pricesLoaded) return

        // When the current membership was bought on iOS, no flow is started here.
        if (!currentMembership.isIosMembership()) {
            // Encrypt app user account ID
            val encryptedMemberId = Crypto.encrypt(userDetails.memberId.toString())

            val billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(selectedMembershipSkuDetails)
                .setObfuscatedAccountId(encryptedMemberId)

            // The first purchase that is auto-renewing, acknowledged and has a token becomes the
            // subscription to replace. If there is no such purchase, the flow buys a new
            // subscription.
            purchases?.find { part -> part.isAutoRenewing && part.isAcknowledged && part.purchaseToken != null }?.let { purchase ->
                val oldSkuPurchaseToken = purchase.purchaseToken
                val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                // Upgrade charges the prorated price immediately, downgrade replaces the
                // current subscription immediately without proration
                val replaceSkuProrationMode = if (isUpgrade) {
                    BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
                } else {
                    BillingFlowParams.ProrationMode.IMMEDIATE_WITHOUT_PRORATION
                }

                subscriptionUpdateParams
                        .setOldSkuPurchaseToken(oldSkuPurchaseToken)
                        .setReplaceSkusProrationMode(replaceSkuProrationMode)

                billingFlowParams.setSubscriptionUpdateParams(subscriptionUpdateParams.build())
            }

            view.launchSubscriptionPurchaseFlow(
                billingClient = billingClient!!,
                billingFlowParams = billingFlowParams.build()
            )
        }
    }

    fun selectMembershipType(membershipType: CoachMembership.Type) {
        // Tapping the tier that is already selected does nothing, because its technical name
        // equals the selected SKU.
        if (membershipType.androidTechnicalName != selectedMembershipSkuDetails.sku) {
            updateTierSelection(membershipType, true)

            updateActionButton()
        }
    }

    private fun updateTierSelection(membershipType: CoachMembership.Type, selected: Boolean) {
        // Matching is by substring, so the first SKU whose ID contains the technical name wins.
        // This throws if the inventory is null or holds no matching SKU.
        selectedMembershipSkuDetails = coachIabInventory!!.skuDetails.find { it.sku.contains(membershipType.androidTechnicalName) }!!

        // A plan counts as current only when the SKU equals the interactor's membership type name
        // exactly.
        val isCurrentPlan = selectedMembershipSkuDetails.sku == coachMembershipInteractor.membershipType.androidTechnicalName

        // Only the three paid tiers have a view call. Any other type only changes the selected
        // SKU.
        when (membershipType) {
            CoachMembership.Type.SILVER -> {
                view.selectSilverTier(selected, isCurrentPlan)
            }
            CoachMembership.Type.GOLD -> {
                view.selectGoldTier(selected, isCurrentPlan)
            }
            CoachMembership.Type.DIAMOND -> {
                view.selectDiamondTier(selected, isCurrentPlan)
            }
            else -> {
            }
        }
    }

    private fun updateActionButton() {
        // Disable button when the selected plan is the current membership
        if (selectedMembershipSkuDetails.sku == currentMembership.type.androidTechnicalName) {
            view.disableActionButton()
        } else {
            view.enableActionButton()
        }
    }
}
