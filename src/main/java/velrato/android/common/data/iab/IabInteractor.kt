/*
 * Turns billing library callbacks into suspend functions: getBillingClient connects a new client
 * and returns it or null, and querySubscriptions then fetches subscription details through that
 * client.
 */
package velrato.android.common.data.iab

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import velrato.android.common.domain.model.payment.IABSubscription
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class IabInteractor @Inject constructor() {

    @Inject
    lateinit var billingClientBuilder: BillingClient.Builder

    /**
     * Suspends until BillingSetupListener resumes; the listener passed here receives purchase
     * updates for the built client.
     */
    suspend fun getBillingClient(listener: PurchasesUpdatedListener) = suspendCoroutine<BillingClient?> { continuation ->
        val billingClient = billingClientBuilder
                .setListener(listener)
                .enablePendingPurchases()
                .build()
        billingClient.startConnection(BillingSetupListener(continuation, billingClient))
    }

    suspend fun querySubscriptions(client: BillingClient, list: List<IABSubscription>) = suspendCoroutine<List<SkuDetails>?> { continuation ->
        val subscriptionIds = list.map { it.sku }
        val params = SkuDetailsParams.newBuilder()
                .setSkusList(subscriptionIds)
                .setType(BillingClient.SkuType.SUBS)
                .build()
        // SkuDetailsListener resumes this call with the details list, or with null when the query
        // fails.
        client.querySkuDetailsAsync(
                params,
                SkuDetailsListener(continuation)
        )
    }
}
