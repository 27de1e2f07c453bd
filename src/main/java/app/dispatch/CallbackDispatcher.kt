/*
 * Passes results from billing acknowledgement, Brightcove player events, Play review tasks, nested
 * scroll changes and Play services success callbacks to app objects, so one class can be
 * registered as the listener for any of them. Each constructor stores a target, an argument and a
 * fixed kind. Every callback then casts target and argument to the types that its matching
 * constructor took. An instance must therefore be registered only for the callback that matches
 * its constructor; any other callback throws a cast exception on its first cast.
 */
package app.dispatch

import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.common.domain.sync.worker.CommonSyncWorkerType
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import velrato.android.features.vod.presentation.screen.detail.view.BrightcovePlayerActivity
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistration
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity

import org.json.JSONObject

import rx.SingleSubscriber

// kind tells which of the implemented callbacks this instance serves
class CallbackDispatcher : EventListener, NestedScrollView.OnScrollChangeListener, AcknowledgePurchaseResponseListener, OnSuccessListener<Any>, OnCompleteListener<Any> {
    /**
     * Each constructor fixes kind, and the overridden callbacks use it to decide how to cast
     * target and argument.
     */
    val kind: Int
    /**
     * Object that the callback acts on. It is held as Any, so its real type is known only from the
     * constructor that set it.
     */
    val target: Any
    /**
     * Second value from the constructor. It is passed along to target's work or completed
     * afterwards, as with the subscriber of kind 12.
     */
    val argument: Any


    /**
     * Kind 13: the review manager, and the activity that onComplete launches the review flow from.
     */
    constructor(target: ReviewManager, argument: FitnessBaseActivity) : super() {
        this.kind=13
        this.target=target
        this.argument=argument
    }

    /**
     * Kind 10: the billing interactor, and the purchase whose acknowledgement result is handled in
     * onAcknowledgePurchaseResponse.
     */
    constructor(target: BecomeProInteractor, argument: Purchase) : super() {
        this.kind=10
        this.target=target
        this.argument=argument
    }

    /**
     * Kind 11: the player activity, and the Bundle that is handed to handlePlayerEvent with every
     * event.
     */
    constructor(target: BrightcovePlayerActivity, argument: Bundle) : super() {
        this.kind=11
        this.target=target
        this.argument=argument
    }

    /**
     * Kind 12: the registration mapper, and the subscriber that onSuccess completes.
     */
    constructor(target: DeviceRegistrationDataMapper, argument: SingleSubscriber<in Any?>) : super() {
        this.kind=12
        this.target=target
        this.argument=argument
    }

    /**
     * Kind 9: the view whose elevation follows scrolling, and the scroll view whose context is
     * used.
     */
    constructor(target: View, argument: NestedScrollView) : super() {
        this.kind=9
        this.target=target
        this.argument=argument
    }

    override fun processEvent(param1: Event) {
        // Only the player activity with a Bundle (kind 11) listens for player events.
        (target as BrightcovePlayerActivity).handlePlayerEvent(argument as Bundle, param1)
    }

    /**
     * Only param3, the new vertical scroll offset, reaches updateElevationForScroll; the
     * horizontal and old offsets are ignored.
     */
    override fun onScrollChange(param1: NestedScrollView, param2: Int, param3: Int, param4: Int, param5: Int) {
        val targetDeserializedValue = target as View?
        val argumentDeserializedValue = argument as NestedScrollView?
        UIExtensionsUtils.updateElevationForScroll(targetDeserializedValue!!, param3, argumentDeserializedValue!!.getContext())
    }

    override fun onAcknowledgePurchaseResponse(param1: BillingResult) {
        val interactor = target as BecomeProInteractor
        val purchase = argument as Purchase
        val responseCode = param1.responseCode
        // USER_CANCELED, SERVICE_UNAVAILABLE and ITEM_ALREADY_OWNED match neither branch. For
        // these codes nothing is logged, saved or reported to the listener.
        if (responseCode != BillingResponseCode.USER_CANCELED && responseCode != BillingResponseCode.SERVICE_UNAVAILABLE && responseCode != BillingResponseCode.ITEM_ALREADY_OWNED) {
            // These four codes are logged with the purchase details and reported as a failure.
            // Every other code, OK included, goes to the success path. For example, OK passes this
            // check and the one above and reaches savePayment.
            if (responseCode == BillingResponseCode.ERROR || responseCode == BillingResponseCode.BILLING_UNAVAILABLE || responseCode == BillingResponseCode.ITEM_UNAVAILABLE || responseCode == BillingResponseCode.DEVELOPER_ERROR) {
                Logger.setCustomKey(responseCode.toString(), "Response Code")
                Logger.setCustomKey(purchase.originalJson, "OriginalJson")
                Logger.setCustomKey(purchase.skus.toString(), "Skus")
                Logger.recordThrowable(Throwable("Billing Error!"))
                interactor.listener?.onPurchaseFailed()
            } else {
                // A copy of the purchase JSON gets a developerPayload made of the pro-subscription
                // prefix followed by the user id, so the stored payment carries the buyer's id.
                val purchaseJson = JSONObject(purchase.originalJson)
                purchaseJson.put("developerPayload", IABSubscription.SIGNATURE_PREFIX_PRO_SUBSCRIPTION + interactor.userDetails.userId)
                val payment = IABPayment("profile.prefs_profile_payment_data", purchaseJson.toString())
                Logger.d("Purchase successful : $payment")
                // The payment is stored before the pro flag is set and before the sync worker
                // starts, so the worker can find it.
                interactor.paymentDataMapper.savePayment(payment)
                VelratoAppBase.Companion.prefs.putBoolean("profile.prouser", true)
                val builder = AnalyticsParameterBuilder()
                // first() throws if the purchase lists no skus.
                builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, purchase.skus.first())
                interactor.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_PRO_MEMBERSHIP_PURCHASED, builder)
                interactor.syncWorkerManager.enqueueUniqueSync(CommonSyncWorkerType.IAB_PAYMENT_SYNC.type)
                // The listener is told only after the payment, pro flag, analytics event and sync
                // request have all been handled.
                interactor.listener?.onPurchaseAcknowledged()
            }
        }
    }

    override fun onComplete(param1: com.google.android.play.core.tasks.Task<Any>) {
        val targetDeserializedValue = target as ReviewManager?
        val argumentDeserializedValue = argument as FitnessBaseActivity?
        if (param1.isSuccessful) {
            // Casting the result to ReviewInfo means this listener belongs on a review-info
            // request task. A failed task is skipped, so no review flow is shown.
            val `object` = param1.result as ReviewInfo
            // As in FitnessBaseActivity.showRateDialog, nothing follows the end of the launched
            // flow: the review API does not tell whether a review was left.
            targetDeserializedValue!!.launchReviewFlow(argumentDeserializedValue!!, `object`).addOnCompleteListener { }
        }
    }

    override fun onSuccess(param1: Any) {
        val mapper = target as DeviceRegistrationDataMapper
        val subscriber = argument as SingleSubscriber<Any?>
        val registration: DeviceRegistration = mapper.getRegistration()
        // param1 is the new registration token. It replaces the token on the current registration,
        // and that registration is saved before the subscriber is completed with null. A
        // subscriber therefore sees success only after the save.
        registration.registrationToken = param1 as String
        mapper.saveRegistration(registration)
        subscriber.onSuccess(null)
    }
}
