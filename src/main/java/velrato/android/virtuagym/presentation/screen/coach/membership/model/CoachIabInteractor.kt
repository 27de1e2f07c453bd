/*
 * Checks the store's subscription purchases against the coach membership stored on the device and
 * acknowledges those the membership does not reflect. It also looks up prices for the three
 * coaching tiers. checkForMembershipIrregularities gets a billing client, fetches purchases
 * through queryPurchases, reads the membership from CoachMembershipInteractor and hands each
 * mismatched purchase to acknowledgePurchase. For prices, a caller first gets a client with
 * getBillingClient and then passes it to getInventory, whose CoachIabInventory answers price
 * lookups for each subscription.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.model

import app.dispatch.EventPersistTask
import app.listeners.CallbackSelector
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import velrato.android.common.data.iab.IabInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Coach membership details that depend on the in-app store.
 */
class CoachIabInteractor @Inject constructor() {

    @Inject
    lateinit var iabInteractor: IabInteractor

    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var paymentDataMapper: IABPaymentDataMapper

    /**
     * Product ids that getInventory asks the store about, so only these three tiers can get a
     * price in CoachIabInventory.
     */
    private val subscriptions = listOf(
        IABSubscription.MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU,
        IABSubscription.MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU,
        IABSubscription.MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU)

    /**
     * Callback that acknowledgePurchase hands to the acknowledgement task;
     * checkForMembershipIrregularities passes none.
     */
    interface PurchaseSuccessListener {
        fun onPurchaseAcknowledged(purchase: Purchase)

        fun onPurchaseError(responseCode: Int, purchase: Purchase)
    }

    /**
     * Checks whether there are irregularities between a coach's membership data and purchase status.
     */
    internal suspend fun checkForMembershipIrregularities() {
        // Without a billing client nothing is checked; purchase updates from this client go to the
        // fallback callback.
        val billingClient = iabInteractor.getBillingClient(CallbackSelector.fallbackCallback) ?: return
        val purchases = queryPurchases(billingClient)
        val coachMembership = coachMembershipInteractor.getMembership()

        // A null list, from an unsubscribed user or a failed query, skips the whole check.
        purchases?.forEach { purchase ->
            val canCoachUpgrade = coachMembership.isIosMembership() || coachMembership.type != CoachMembership.Type.FREE
            val subscriptionIsFree = !canCoachUpgrade
            // Example: an Android coach stored as the free tier with any store purchase counts as
            // free, and a coach stored as gold whose purchase has a different first sku counts as
            // new. An iOS membership matches neither case.
            val isNewPurchase = !coachMembership.isIosMembership() && coachMembership.type.androidTechnicalName != purchase.skus.first()

            if (subscriptionIsFree || isNewPurchase) {
                Logger.logMessage("Inconsistent coach membership data, coach does not have an active membership in the app, but Google Play suggests he should have.")
                acknowledgePurchase(purchase, billingClient, null)
            }
        }
    }

    /**
     * Connects a billing client whose purchase updates go to the given callback; null when the
     * store cannot be reached.
     */
    suspend fun getBillingClient(callback: PurchasesUpdatedListener): BillingClient? =
            iabInteractor.getBillingClient(callback)

    suspend fun queryPurchases(billingClient: BillingClient): List<Purchase>? {
        // Users not marked as subscribed are never queried.
        if (!userDetails.isSubscribed) {
            return null
        }
        return try {
            // Suspends until the store answers; the response code is ignored and the purchase list
            // is returned as it comes.
            suspendCoroutine { continuation ->
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases ->
                    continuation.resume(purchases)
                }
            }
        } catch (exception: Exception) {
            Logger.recordThrowable(exception)
            return null
        }
    }

    fun acknowledgePurchase(
        purchase: Purchase,
        billingClient: BillingClient,
        listener: PurchaseSuccessListener?
    ) {
        // A purchase that is already acknowledged needs no call, so its listener is not passed on.
        if (purchase.isAcknowledged) {
            return
        }

        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val acknowledgeTask = EventPersistTask(
            this,
            purchase,
            listener
        )
        // The task built above receives the store's answer for this purchase.
        billingClient.acknowledgePurchase(params, acknowledgeTask)
    }

    suspend fun getInventory(billingClient: BillingClient): CoachIabInventory? {
        // A failed subscription query gives no inventory at all rather than an empty one.
        return iabInteractor.querySubscriptions(billingClient, subscriptions)?.let { details ->
            CoachIabInventory(details)
        }
    }

    class CoachIabInventory(val skuDetails: List<SkuDetails>) {
        fun getPrice(subscription: IABSubscription): String {
            val details = skuDetails.firstOrNull { it.sku == subscription.sku }
            // A sku missing from the store's answer yields an empty price string.
            return details?.price ?: ""
        }
    }
}
