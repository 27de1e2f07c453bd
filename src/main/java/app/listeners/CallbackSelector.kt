package app.listeners

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.qn.device.listener.QNResultCallback

/**
 * Callbacks for calls whose result nobody waits for.
 */
object CallbackSelector {
    /** Purchase updates on a billing client that is only used to query purchases are dropped. */
    @JvmField
    val fallbackCallback: PurchasesUpdatedListener = PurchasesUpdatedListener { _: BillingResult, _: MutableList<Purchase>? -> }

    /** The result of starting a scale scan is not acted on. */
    @JvmField
    val networkCallback: QNResultCallback = object : QNResultCallback {
        override fun onResult(code: Int, message: String?) {}
    }
}
