/*
 * Loads subscription prices through the billing interactor and sends formatted prices, per-week
 * amounts and savings percentages to a passive View. The activity first sets view and registers
 * the presenter as the purchase listener, then runs loadPrices in the presenter's scope.
 * loadPrices connects the billing client and picks the food or fitness inventory, then either
 * fills the three price rows or asks the view to show an error. The connected client, inventory,
 * yearly SKU and a pricesLoaded flag are kept on the presenter after loading.
 */
package velrato.android.common.presentation.screen.pro.pricing.presenter

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.logging.Logger
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.roundToInt

class ProPricingPresenter @Inject constructor() : ScreenPresenter(), BecomeProInteractor.Listener {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var proIabInteractor: ProIabInteractor
    @Inject lateinit var becomeProInteractor: BecomeProInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    /**
     * Assigned by the activity in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    var proIabMembershipInventory: ProIabInteractor.ProIabMembershipInventory? = null
    var yearSkuDetails: SkuDetails? = null
    /**
     * Set true whenever an inventory comes back, even one whose SKU list is empty.
     */
    var pricesLoaded: Boolean = false
    var billingClient: BillingClient? = null

    override fun onPurchaseAcknowledged() {
        scope.launch {
            view.showConfirmationDialog()
        }
    }

    override fun onPurchaseFailed() {
    }

    /**
     * Suspends while connecting and querying, and the listener receives later purchase updates
     * from the connected client. If no client is returned, nothing is sent to the view and the
     * loader stays shown.
     */
    suspend fun loadPrices(listener: PurchasesUpdatedListener) {
        billingClient = proIabInteractor.connectBillingClient(listener)
        billingClient?.let {
            // Food tracker builds use their own inventory; every other build uses the fitness one.
            proIabMembershipInventory = when {
                userDetails.isFoodTrackerApp -> proIabInteractor.getFoodAppInventory(it)
                else -> proIabInteractor.getFitnessAppInventory(it)
            }

            // A null inventory falls through to the run block below, which hides the loader and
            // shows the error dialog.
            proIabMembershipInventory?.let { // prices could be loaded here
                view.hideLoader()
                pricesLoaded = true
                yearSkuDetails = it.yearlySku
                // An empty SKU list leaves the price rows untouched but still counts as loaded. A
                // non-empty list is expected to hold the monthly, quarterly and yearly SKUs, and
                // each !! throws NullPointerException if one is missing.
                if (it.skuDetails.isNotEmpty()) {
                    view.showMonthPrice(it.monthlySku!!.price)
                    view.showQuarterPrice(it.quarterlySku!!.price)
                    view.showYearPrice(it.yearlySku!!.price)
                    // Thirteen weeks per quarter, so three months count as 13 weeks. For example,
                    // priceAmountMicros = 10_000_000 gives 30_000_000 / 13 / 1_000_000 ≈ 2.31.
                    val monthPriceNumberMicrosPerWeek = (it.monthlySku!!.priceAmountMicros * 3).toDouble() / 13 / 1000000
                    // For example, a quarterly priceAmountMicros of 26_000_000 gives 26_000_000 /
                    // 13 / 1_000_000 = 2.00.
                    val quarterPriceNumberMicrosPerWeek = it.quarterlySku!!.priceAmountMicros.toDouble() / 13 / 1000000
                    // For example, priceAmountMicros = 52_000_000 gives 52_000_000 / 52 / 1_000_000 = 1.00.
                    val yearPriceNumberMicrosPerWeek = it.yearlySku!!.priceAmountMicros.toDouble() / 52 / 1000000
                    // These are whole currency units per week, not micros; the activity formats
                    // them to two decimals.
                    view.showMonthWeeklyPrice(monthPriceNumberMicrosPerWeek)
                    view.showQuarterWeeklyPrice(quarterPriceNumberMicrosPerWeek)
                    view.showYearWeeklyPrice(yearPriceNumberMicrosPerWeek)
                    // Annualised in micros, as 12 months or 4 quarters. Only ratios of these
                    // values are used, so the unit cancels out.
                    val monthPriceNumberYearly = it.monthlySku!!.priceAmountMicros.toDouble() * 12
                    val quarterPriceNumberYearly = it.quarterlySku!!.priceAmountMicros.toDouble() * 4
                    val yearPriceNumberYearly = it.yearlySku!!.priceAmountMicros.toDouble()
                    // For example, monthly priceAmountMicros = 10 gives 120 a year. Yearly priceAmountMicros = 60 then gives
                    // 100 * (1 - 60 / 120) = 50%. If the monthly value is zero the ratio is not
                    // finite, and roundToInt throws on NaN.
                    val yearPriceSavingsPercentage = 100 * (1.0 - yearPriceNumberYearly / monthPriceNumberYearly)
                    // For example, monthly 10 and quarterly 27 give 120 and 108 a year, so 100 *
                    // (1 - 108 / 120) = 10%.
                    val quarterPriceSavingsPercentage = 100 * (1.0 - quarterPriceNumberYearly / monthPriceNumberYearly)
                    view.showYearSavings(yearPriceSavingsPercentage.roundToInt())
                    view.showQuarterSavings(quarterPriceSavingsPercentage.roundToInt())
                }
            } ?: run {
                view.hideLoader()
                view.showErrorLoadingPricesMessage()
            }
        }
        // A failed connection is only logged here; the view gets no error message in that case.
        if (billingClient == null) {
            Logger.logMessage("billingClient could not be retrieved")
        }
    }

    interface View {

        fun launchSubscriptionPurchaseFlow(billingClient: BillingClient, purchaseParams: BillingFlowParams)

        fun hideLoader()

        fun showLoader()

        fun showConfirmationDialog()

        fun finishWithSuccess()

        fun showMonthPrice(recurringPrice: String)

        fun showQuarterPrice(quarterlyPrice: String)

        fun showYearPrice(yearlyPrice: String)

        fun showQuarterSavings(savingsPercentage: Int)

        fun showYearSavings(savingsPercentage: Int)

        fun showMonthHighlight()

        fun showQuarterHighlight()

        fun showMostPopularSelected()

        fun showMostPopularUnselected()

        fun finish()

        fun showMonthWeeklyPrice(money: Double)

        fun showQuarterWeeklyPrice(money: Double)

        fun showYearWeeklyPrice(money: Double)

        fun showErrorLoadingPricesMessage()
    }
}
