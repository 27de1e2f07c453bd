/*
 * Handles clicks on the pro intake screen, and the selector picks the action. Selector 0 opens
 * home through the activity's navigator and then closes the activity. Any other value starts a
 * subscription purchase using the presenter's inventory, billing client and user details. It does
 * nothing when the inventory, the billing client or the chosen SKU is missing.
 */
package app.onboarding.pro

import com.android.billingclient.api.BillingFlowParams
import velrato.android.common.domain.encryption.Crypto
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProIntakeActivity

class ProIntakeClickListener(
    val activity: ProIntakeActivity,
    val selector: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (selector) {
            0 -> {
                activity.navigator.openHome()
                // Closing the activity after navigating takes it off the back stack.
                activity.finish()
            }
            else -> {
                val presenter = activity.presenter
                val membershipInventory = presenter.membershipInventory
                if (membershipInventory != null) {
                    // When a free trial is loaded, the quarterly SKU is used; otherwise the free
                    // trial SKU is used.
                    val sku =
                        if (presenter.isFreeTrialLoaded) membershipInventory.quarterlySku else membershipInventory.freeTrialSku
                    if (presenter.billingClient == null || sku == null) {
                        return
                    }
                    val builder: BillingFlowParams.Builder = BillingFlowParams.newBuilder()
                    builder.setSkuDetails(sku)
                    // The member id is turned into a string, passed through Crypto.encrypt and
                    // attached as the purchase's account id.
                    builder.setObfuscatedAccountId(Crypto.encrypt(presenter.userDetails.memberId.toString()))
                    val build: BillingFlowParams = builder.build()
                    presenter.view
                        .launchSubscriptionPurchaseFlow(presenter.billingClient!!, build)
                }
            }
        }
    }
}
