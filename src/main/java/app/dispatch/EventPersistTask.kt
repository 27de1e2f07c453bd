/*
 * Reacts to the acknowledgement result for a coach-membership purchase. The public constructor
 * stores the interactor, purchase and optional listener in target, arg1 and arg2 with kind 5, and
 * onAcknowledgePurchaseResponse casts them back. Cancel, service-unavailable and already-owned
 * codes end quietly, and error codes are logged, recorded and passed to the listener. Every other
 * code, OK included, saves the payment, maps the first SKU to a membership type kept in prefs,
 * then tells the listener.
 */
package app.dispatch

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor
import org.json.JSONObject

// Callback shared by several owners; kind tells which constructor was used.
class EventPersistTask private constructor(
    val kind: Int,
    val target: Any,
    val arg1: Any?,
    val arg2: Any?
) :
    AcknowledgePurchaseResponseListener {
    /**
     * Kind 5 marks this interactor, purchase and listener layout, which the callback assumes.
     */
    constructor(
        interactor: CoachIabInteractor,
        purchase: Purchase,
        listener: CoachIabInteractor.PurchaseSuccessListener?
    ) : this(5, interactor, purchase, listener)

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // These casts smart-cast the fields for the rest of the method and throw
        // ClassCastException if the fields hold other types.
        target as CoachIabInteractor
        arg1 as Purchase
        arg2 as CoachIabInteractor.PurchaseSuccessListener?
        when (val responseCode = billingResult.responseCode) {
            // These codes neither log nor call the listener, so a waiting listener gets no
            // callback.
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            }
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Logger.logWithTag(responseCode.toString(), "Response Code")
                Logger.logWithTag(arg1.originalJson, "OriginalJson")
                Logger.logWithTag(arg1.skus.toString(), "Skus")
                // The throwable is built only to be recorded and is never thrown.
                val th = Throwable("Billing Error!")
                Logger.recordThrowable(th)
                arg2?.onPurchaseError(responseCode, arg1)
            }
            else -> {
                // developerPayload in the purchase JSON is set to the prefix plus the club id,
                // replacing any value already there; with club id 42 it becomes the prefix
                // followed by 42.
                val jSONObject = JSONObject(arg1.originalJson)
                val sb = StringBuilder()
                sb.append(IABSubscription.SIGNATURE_PREFIX_COACHING_MEMBERSHIP_SUBSCRIPTION)
                sb.append(target.userDetails.clubId)
                jSONObject.put("developerPayload", sb.toString())
                val iABPayment =
                    IABPayment("coach.coach_membership_payment_data", jSONObject.toString())
                Logger.logWithDefaultTag("Purchase successful : $iABPayment")
                target.paymentDataMapper.savePayment(iABPayment)
                Logger.logWithDefaultTag("Purchase successful : $arg1")
                // Fails if the interactor was never injected
                target.coachMembershipInteractor
                // first() throws NoSuchElementException if the purchase carries no SKU.
                val type = arg1.skus.first()
                val values = CoachMembership.Type.values()
                var i = 0
                var coachMembershipType: CoachMembership.Type
                // Linear search for the type whose androidTechnicalName equals the SKU; if none
                // matches, the loop reaches values.size and FREE is used.
                while (true) {
                    if (i >= values.size) {
                        coachMembershipType = CoachMembership.Type.FREE
                        break
                    }
                    coachMembershipType = values[i]
                    if (coachMembershipType.androidTechnicalName == type) break else i++
                }
                // All three prefs come from the same chosen type, so type, tier and client limit
                // stay in step.
                VelratoAppBase.prefs.putString("primary_club.coach_app_membership_type", coachMembershipType.androidTechnicalName)
                VelratoAppBase.prefs.putString("primary_club.coach_app_membership_tier", coachMembershipType.simpleName)
                VelratoAppBase.prefs.putInt("primary_club.coach_app_membership_max_clients", coachMembershipType.maxClients)
                // The listener is told only after the payment and prefs are written.
                arg2?.onPurchaseAcknowledged(arg1)
            }
        }
    }
}
