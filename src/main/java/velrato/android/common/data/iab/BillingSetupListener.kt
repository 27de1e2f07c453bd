/*
 * Bridges the billing client's connection callbacks to a suspended coroutine, resuming it with the
 * connected client on success and with null on setup failure or disconnection.
 */
package velrato.android.common.data.iab

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import velrato.android.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BillingSetupListener(
        private val continuation: Continuation<BillingClient?>,
        private val client: BillingClient
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        try {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Resumes with the same client that started the connection, so the caller gets it
                // back ready to use.
                continuation.resume(client)
            } else {
                // Non-OK results are logged with their response code and reach the caller as null.
                val exception = Throwable("IabInteractor Billing Setup Failed : ${billingResult.responseCode}")
                Logger.recordThrowable(exception)
                continuation.resume(null)
            }
        } catch (e: IllegalStateException) {
            // The continuation may already have been resumed
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.logWithDefaultTag("IabInteractor Billing Setup Disconnected")
        try {
            // A disconnect can come after setup has already resumed; resuming twice throws
            // IllegalStateException, which the catch absorbs.
            continuation.resume(null)
        } catch (e: IllegalStateException) {
            // The continuation may already have been resumed
        }
    }
}
