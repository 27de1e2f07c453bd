package velrato.android.common.domain.db.payment.iab

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABSubscription
import com.android.billingclient.api.Purchase
import javax.inject.Inject

class IABPaymentDataMapper @Inject constructor() {
    /**
     * Stores an acknowledged Play purchase as the profile's payment data, to be sent by the payment
     * sync.
     */
    fun process(purchase: Purchase) {
        savePayment(IABPayment("profile.prefs_profile_payment_data", purchase.originalJson))
    }

    fun savePayment(payment: IABPayment) {
        // Filter out the test SKU.
        if (IABSubscription.TEST_PURCHASED.sku != payment.paymentData) {
            // The payment data is stored under the payment's own pref key, so saving again
            // overwrites the earlier value rather than adding one.
            VelratoAppBase.prefs.putString2(payment.prefKey, payment.paymentData)
        }
    }
}
