/*
 * Works with Pro subscriptions through IabInteractor. checkActiveProSubscription is for users not
 * yet Pro: it queries owned "subs" purchases and hands them to BecomeProInteractor for
 * acknowledgement, so results reach that interactor's listener. connectBillingClient gives a
 * caller a client wired to its own purchase listener. The inventory methods query details for the
 * fitness or food SKU list and wrap them in ProIabMembershipInventory, which picks each period's
 * SKU by substring matching on the SKU id.
 */
package velrato.android.common.presentation.screen.pro.pricing.model

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import velrato.android.common.data.iab.IabInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.logging.Logger
import javax.inject.Inject

class ProIabInteractor @Inject constructor() {

    @Inject
    lateinit var iabInteractor: IabInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var becomeProInteractor: BecomeProInteractor

    /**
     * Only the fitness list includes a free-trial SKU.
     */
    private val fitnessSkus = listOf(
        IABSubscription.MONTHLY_FITNESS_PRO_MEMBERSHIP_SKU,
        IABSubscription.QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU,
        IABSubscription.YEARLY_FITNESS_PRO_MEMBERSHIP_SKU,
        IABSubscription.FREE_TRIAL_QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU
    )

    private val foodSkus = listOf(
        IABSubscription.MONTHLY_FOOD_PRO_MEMBERSHIP_SKU,
        IABSubscription.QUARTERLY_FOOD_PRO_MEMBERSHIP_SKU,
        IABSubscription.YEARLY_FOOD_PRO_MEMBERSHIP_SKU
    )

    /**
     * Queries the subscription purchases when the user is not Pro yet.
     */
    suspend fun checkActiveProSubscription() {
        // Pro users skip the query entirely.
        if (!userDetails.isPro) {
            try {
                // purchase updates are not handled by this client
                val client = iabInteractor.getBillingClient { _, _ -> }
                // A missing client ends the check silently, with nothing logged.
                if (client == null) {
                    return
                }

                // The response code is ignored. A null purchase list is tolerated by
                // acknowledgePurchases.
                client.queryPurchasesAsync("subs") { _, purchases ->
                    becomeProInteractor.acknowledgePurchases(purchases, client)
                }
            } catch (e: Throwable) {
                // Errors are logged and not rethrown, so callers never see a failure here.
                Logger.recordThrowable(e)
            }
        }
    }

    suspend fun connectBillingClient(listener: PurchasesUpdatedListener): BillingClient? {
        return iabInteractor.getBillingClient(listener)
    }

    suspend fun getFitnessAppInventory(client: BillingClient): ProIabMembershipInventory? {
        val skuDetails = iabInteractor.querySubscriptions(client, fitnessSkus)
        // A null result from querySubscriptions gives a null inventory rather than an empty one.
        return skuDetails?.let { ProIabMembershipInventory(it) }
    }

    suspend fun getFoodAppInventory(client: BillingClient): ProIabMembershipInventory? {
        val skuDetails = iabInteractor.querySubscriptions(client, foodSkus)
        return skuDetails?.let { ProIabMembershipInventory(it) }
    }

    /**
     * Gives access to the membership SKUs by their period.
     */
    class ProIabMembershipInventory(val skuDetails: List<SkuDetails>) {

        /**
         * Each getter rescans skuDetails on every access and returns the first match in list
         * order, or null if none matches.
         */
        val monthlySku: SkuDetails?
            get() {
            var monthly: SkuDetails? = null
            for (sku in skuDetails) {
                if (sku.sku.contains("month")) {
                    monthly = sku
                    break
                }
            }
            return monthly
        }

        val quarterlySku: SkuDetails?
            get() {
            var quarterly: SkuDetails? = null
            for (sku in skuDetails) {
                // An id containing "quarter.freetrial" contains both "quarter" and "freetrial", so
                // it is skipped here and returned by freeTrialSku instead.
                if (sku.sku.contains("quarter") && !sku.sku.contains("freetrial")) {
                    quarterly = sku
                    break
                }
            }
            return quarterly
        }

        val yearlySku: SkuDetails?
            get() {
            var yearly: SkuDetails? = null
            for (sku in skuDetails) {
                if (sku.sku.contains("year")) {
                    yearly = sku
                    break
                }
            }
            return yearly
        }

        val freeTrialSku: SkuDetails?
            get() {
            var freeTrial: SkuDetails? = null
            for (sku in skuDetails) {
                // Matching requires the exact substring "quarter.freetrial". A free-trial id
                // worded any other way is not found.
                if (sku.sku.contains("quarter.freetrial")) {
                    freeTrial = sku
                    break
                }
            }
            return freeTrial
        }
    }
}
