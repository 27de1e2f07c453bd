package velrato.android.common.domain.db.payment.iab

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABSubscription
import javax.inject.Inject

class IABPaymentDataMapper @Inject constructor() {
    fun savePayment(payment: IABPayment) {
        // Filter out the test SKU.
        if (IABSubscription.TEST_PURCHASED.sku != payment.paymentData) {
            // The payment data is stored under the payment's own pref key, so saving again
            // overwrites the earlier value rather than adding one.
            VelratoAppBase.prefs.putString2(payment.prefKey, payment.paymentData)
        }
    }
}
