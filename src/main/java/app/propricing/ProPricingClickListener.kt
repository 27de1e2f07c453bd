/*
 * Handles clicks on the pro pricing screen, with one listener per button selected by its mode. The
 * plan buttons store the chosen SKU in the presenter's yearSkuDetails, and the purchase button
 * reads that field back to launch the billing flow. Purchase therefore does nothing until a plan
 * option has filled that field.
 */
package app.propricing

import android.view.View
import com.android.billingclient.api.BillingFlowParams
import velrato.android.common.domain.encryption.Crypto
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity

/**
 * Modes 0 to 2 select the quarterly, monthly and yearly plan option, mode 3 starts the purchase
 * for the selected plan, and any other mode closes the screen.
 */
class ProPricingClickListener(private val activity: ProPricingActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val presenter = activity.presenter
                // Each plan option first clears the most-popular highlight, then shows its own.
                presenter.view.showMostPopularUnselected()
                presenter.view.showQuarterHighlight()
                // yearSkuDetails holds the selected SKU for every plan, not only the yearly one; a
                // null inventory leaves it null.
                presenter.yearSkuDetails = presenter.proIabMembershipInventory?.quarterlySku
            }
            1 -> {
                val presenter = activity.presenter
                presenter.view.showMostPopularUnselected()
                presenter.view.showMonthHighlight()
                presenter.yearSkuDetails = presenter.proIabMembershipInventory?.monthlySku
            }
            2 -> {
                val presenter = activity.presenter
                presenter.view.showMostPopularUnselected()
                // The yearly option uses the most-popular highlight as its selected state.
                presenter.view.showMostPopularSelected()
                presenter.yearSkuDetails = presenter.proIabMembershipInventory?.yearlySku
            }
            3 -> {
                val presenter = activity.presenter
                val skuDetails = presenter.yearSkuDetails
                // With no SKU stored, the click does nothing and shows no feedback.
                if (skuDetails != null) {
                    val billingClient = presenter.billingClient
                    // The purchase flow is only started once the billing client is connected.
                    if (billingClient != null && billingClient.isReady) {
                        // The user id is converted to a string, encrypted with Crypto, and passed
                        // as the account id on the billing params.
                        val obfuscatedAccountId = Crypto.encrypt(presenter.userDetails.userId.toString())
                        val builder = BillingFlowParams.newBuilder()
                        builder.setSkuDetails(skuDetails)
                        builder.setObfuscatedAccountId(obfuscatedAccountId)
                        val params = builder.build()
                        // The view, not the presenter, launches the flow, using the ready client
                        // and the built params.
                        presenter.view.launchSubscriptionPurchaseFlow(billingClient, params)
                    }
                }
            }
            else -> activity.presenter.view.finish()
        }
    }
}
