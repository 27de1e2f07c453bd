package app.dispatch3

import android.os.Bundle
import android.util.Pair
import android.view.View

import androidx.core.widget.NestedScrollView

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadManager
import com.brightcove.player.offline.MediaDownloadable
import com.brightcove.player.store.DownloadRequestSet
import com.brightcove.player.view.BaseVideoView
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.trackselection.`BufferSizeAdaptationBuilder$1`
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient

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

import io.reactivex.functions.Consumer

import java.util.Date

import org.json.JSONObject

import app.review.ReviewFlowListener
import app.trackselection.TrackSelectionFactory

import rx.SingleSubscriber

// kind tells which of the implemented callbacks this instance serves
class CallbackDispatcher : Consumer<Any>, EventListener, SynchronizationGuard.CriticalSection<Any>, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Deferred.DeferredHandler<Any>, TransportScheduleCallback, Continuation<Any, Any>, NestedScrollView.OnScrollChangeListener, AcknowledgePurchaseResponseListener, OnSuccessListener<Any>, OnCompleteListener<Any> {
    /**
     * Each constructor fixes kind, and the overridden callbacks use it to decide how to cast
     * target and argument. Kind 5 is never assigned by these constructors.
     */
    val kind: Int
    val target: Any
    val argument: Any


    constructor(target: MediaDownloadable, argument: Array<DownloadManager.Request>) : super() {
        this.kind=0
        this.target=target
        this.argument=argument
    }

    constructor(target: BaseVideoView, argument: Pair<*, *>) : super() {
        this.kind=1
        this.target=target
        this.argument=argument
    }

    constructor(target: BaseVideoView, argument: Video) : super() {
        this.kind=2
        this.target=target
        this.argument=argument
    }

    constructor(target: Uploader, argument: TransportContext) : super() {
        this.kind=3
        this.target=target
        this.argument=argument
    }

    constructor(target: `BufferSizeAdaptationBuilder$1`, argument: BandwidthMeter) : super() {
        this.kind=4
        this.target=target
        this.argument=argument
    }

    constructor(target: TaskCompletionSource<*>, argument: CrashlyticsReportWithSessionId) : super() {
        this.kind=7
        this.target=target
        this.argument=argument
    }

    constructor(target: ReviewManager, argument: FitnessBaseActivity) : super() {
        this.kind=13
        this.target=target
        this.argument=argument
    }

    constructor(target: Deferred.DeferredHandler<Any?>, argument: Deferred.DeferredHandler<Any?>) : super() {
        this.kind=6
        this.target=target
        this.argument=argument
    }

    constructor(target: ConfigFetchHandler, argument: Date) : super() {
        this.kind=8
        this.target=target
        this.argument=argument
    }

    constructor(target: BecomeProInteractor, argument: Purchase) : super() {
        this.kind=10
        this.target=target
        this.argument=argument
    }

    constructor(target: BrightcovePlayerActivity, argument: Bundle) : super() {
        this.kind=11
        this.target=target
        this.argument=argument
    }

    constructor(target: DeviceRegistrationDataMapper, argument: SingleSubscriber<in Any?>) : super() {
        this.kind=12
        this.target=target
        this.argument=argument
    }

    constructor(target: View, argument: NestedScrollView) : super() {
        this.kind=9
        this.target=target
        this.argument=argument
    }

    /**
     * This is only valid for instances built with a MediaDownloadable and a request array (kind
     * 0), because kind is not checked here.
     */
    override fun accept(param1: Any) {
        MediaDownloadable.a(target as MediaDownloadable, argument as Array<DownloadManager.Request>, param1 as DownloadRequestSet)
    }

    override fun processEvent(param1: Event) {
        // Kinds 1 and 2 go to the video view. Every other kind is treated as the player activity
        // with a Bundle.
        when (kind) {
            1 -> BaseVideoView.f(target as BaseVideoView, argument as Pair<*, *>, param1)
            2 -> BaseVideoView.k(target as BaseVideoView, argument as Video, param1)
            else -> BrightcovePlayerActivity.handlePlayerEvent(target as BrightcovePlayerActivity, argument as Bundle, param1)
        }
    }

    override fun execute(): Any {
        // Runs inside the synchronization guard for kind 3.
        return (target as Uploader).c.g1(argument as TransportContext)
    }

    override fun a(param1: TrackSelection.Definition): TrackSelection {
        // Any kind other than 4 falls back to the shared factory helper.
        return when (kind) {
            4 -> {
                target as `BufferSizeAdaptationBuilder$1`
                argument as BandwidthMeter
                throw NullPointerException()
            }
            else -> buildTrackSelection(param1)
        }
    }

    /**
     * An exception fails the completion source. Otherwise the stored report becomes its result, so
     * exactly one of the two setters is called.
     */
    override fun d(param1: Exception?) {
        val targetDeserializedValue = target as TaskCompletionSource<CrashlyticsReportWithSessionId>?
        val argumentDeserializedValue = argument as CrashlyticsReportWithSessionId?
        if ((param1 != null)) {
            targetDeserializedValue!!.a(param1)
        } else {
            targetDeserializedValue!!.b(argumentDeserializedValue)
        }
    }

    /**
     * Only the vertical scroll position (param3) affects elevation. The other offsets are ignored.
     */
    override fun onScrollChange(param1: NestedScrollView, param2: Int, param3: Int, param4: Int, param5: Int) {
        val targetDeserializedValue = target as View?
        val argumentDeserializedValue = argument as NestedScrollView?
        UIExtensionsUtils.updateElevationForScroll(targetDeserializedValue!!, param3, argumentDeserializedValue!!.getContext())
    }

    /**
     * Response codes 1, 2 and 7 end here with no log and no listener call. Codes 3 to 6 are
     * reported as a failure. Every other code, including 0, is treated as a completed purchase.
     */
    override fun f(param1: BillingResult) {
        val interactor = target as BecomeProInteractor
        val purchase = argument as Purchase
        val responseCode = param1.a
        if (responseCode != 1 && responseCode != 2 && responseCode != 7) {
            if (responseCode == 6 || responseCode == 3 || responseCode == 4 || responseCode == 5) {
                Logger.setCustomKey(responseCode.toString(), "Response Code")
                // Raw purchase details are attached as custom keys before the exception is logged,
                // so they appear in the same crash report.
                Logger.setCustomKey(purchase.a, "OriginalJson")
                Logger.setCustomKey(purchase.skus.toString(), "Skus")
                Logger.recordThrowable(Throwable("Billing Error!"))
                interactor.listener?.onPurchaseFailed()
            } else {
                // The stored payload is the purchase JSON with a developerPayload field added.
                // That field holds the pro subscription prefix followed by the user id.
                val purchaseJson = JSONObject(purchase.a)
                purchaseJson.put("developerPayload", IABSubscription.SIGNATURE_PREFIX_PRO_SUBSCRIPTION + interactor.userDetails.userId)
                val payment = IABPayment("profile.prefs_profile_payment_data", purchaseJson.toString())
                Logger.d("Purchase successful : $payment")
                // The payment row is inserted before the pro flag is set and before the sync
                // worker starts, so the worker can find it.
                interactor.iabPaymentDataMapper.insert(payment)
                VelratoAppBase.Companion.prefs.putBoolean("profile.prouser", true)
                val builder = AnalyticsParameterBuilder()
                // Only the first SKU is sent to analytics. A purchase with no SKUs makes first()
                // throw NoSuchElementException.
                builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, purchase.skus.first())
                interactor.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_PRO_MEMBERSHIP_PURCHASED, builder)
                interactor.syncWorkerManager.startWorker(CommonSyncWorkerType.IAB_PAYMENT_SYNC.type)
                // The listener is notified last, after the local state and the sync are in place.
                interactor.listener?.onPurchaseCompleted()
            }
        }
    }

    /**
     * A failed review-info request is ignored silently and no flow is launched.
     */
    override fun c(param1: com.google.android.play.core.tasks.Task<Any>) {
        val targetDeserializedValue = target as ReviewManager?
        val argumentDeserializedValue = argument as FitnessBaseActivity?
        if (param1.i()) {
            val `object` = param1.result as ReviewInfo
            // The listener is attached to the launch task with the same activity.
            targetDeserializedValue!!.launchReviewFlow(argumentDeserializedValue!!, `object`).a(ReviewFlowListener(argumentDeserializedValue))
        }
    }

    /**
     * The new token overwrites the stored registration's token and is saved before the subscriber
     * is signalled. The subscriber receives null rather than the token.
     */
    override fun onSuccess(param1: Any) {
        val mapper = target as DeviceRegistrationDataMapper
        val subscriber = argument as SingleSubscriber<Any?>
        val registration: DeviceRegistration = mapper.getRegistration()
        registration.registrationToken = param1 as String
        mapper.saveRegistration(registration)
        subscriber.onSuccess(null)
    }

    /**
     * The provider is forwarded to both handlers in order: target first, then argument.
     */
    override fun g(param1: Provider<Any>) {
        (target as Deferred.DeferredHandler<Any>).g(param1)
        (argument as Deferred.DeferredHandler<Any>).g(param1)
    }

    /**
     * The task is returned unchanged so the continuation chain keeps its result. Only fetch
     * metadata is updated here.
     */
    override fun b(param1: Task<Any>): Any {
        val fetchHandler = target as ConfigFetchHandler
        val fetchTime = argument as Date
        // On success, both the status and the fetch time from argument are written. On failure,
        // only the status changes, so the last fetch time is kept.
        if (param1.o()) {
            val metadataClient: ConfigMetadataClient = fetchHandler.h
            // Edits are made under the metadata client's lock so that concurrent status writes do
            // not interleave.
            synchronized(metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = param1.j()
            // A task that did not succeed and has no exception leaves the metadata untouched.
            if (exception != null) {
                // Throttling is recorded with its own status value, separate from other fetch
                // errors.
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    val metadataClient: ConfigMetadataClient = fetchHandler.h
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadataClient: ConfigMetadataClient = fetchHandler.h
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        return param1
    }

    private fun buildTrackSelection(param1: TrackSelection.Definition): TrackSelection {
        // Both casts accept null, so a missing factory or meter is passed on as null.
        return TrackSelectionFactory.createTrackSelection(target as TrackSelection.Factory?, argument as BandwidthMeter?, param1)
    }
}
