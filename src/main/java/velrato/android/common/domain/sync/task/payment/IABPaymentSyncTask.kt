/*
 * Builds a sync job that sends stored in-app payment data from two preference keys to the server.
 * createSync wraps SyncIABPayments, whose call runs when the Single is subscribed. That call reads
 * each key, turns every non-empty value into a PUT request, and combines all requests into one
 * Single. The result is reported to the subscriber through OnSuccessLogTime on success or
 * OnSyncError on failure.
 */
package velrato.android.common.domain.sync.task.payment

import app.activitydefinition.MultiActionFunction
import app.model.mapper.ModelMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.iabpayment.request.IABPaymentApiRequestPut
import velrato.android.common.domain.api.iabpayment.requestbody.IABPaymentJsonRequestBody
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.db.payment.iab.IABPaymentRepository
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

class IABPaymentSyncTask @Inject constructor(
) : SyncTask() {

    /**
     * These fields are injected after construction, so the Single must not be subscribed before
     * injection, or reading them throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var iabPaymentRepository: IABPaymentRepository
    @Inject lateinit var iabPaymentRequester: IABPaymentRequester
    @Inject lateinit var iabPaymentDataMapper: IABPaymentDataMapper

    fun createSync(): Single<Number> {
        Logger.logWithDefaultTag("Run iab payment sync task")
        return Single.create(SyncIABPayments())
    }

    inner class SyncIABPayments : Single.OnSubscribe<Number> {

        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            // Both callbacks hold the subscriber, so the combined result or error below reaches
            // the caller through them.
            val onSuccessLogTime = OnSuccessLogTime<Any?>(singleSubscriber, "iab payment sync task finished")
            val onSyncError = OnSyncError(singleSubscriber)

            // Get payment data
            val iabPaymentSharedPrefsKeys = listOf(
                    "profile.prefs_profile_payment_data",
                    "coach.coach_membership_payment_data"
            )

            // Keys whose stored string is empty are skipped, so zero, one or two payments are
            // sent, each keeping its preference key.
            val paymentData = iabPaymentSharedPrefsKeys.mapNotNull { key ->
                val data = VelratoAppBase.prefs.getString(key, "")
                if (data.isNotEmpty()) {
                    IABPayment(prefKey = key, paymentData = data)
                } else {
                    null
                }
            }

            val requests: List<Single<*>> = paymentData.map { iabPayment ->
                val reqBody = IABPaymentJsonRequestBody(iabPayment.paymentData)
                val iabApiRequest = IABPaymentApiRequestPut(reqBody)
                    // Each response is mapped through MultiActionFunction, which receives this
                    // task and the payment record, including its key.
                    iabPaymentRequester.sendRequest(iabApiRequest).map<Any?>(MultiActionFunction(this@IABPaymentSyncTask, iabPayment))
            }

            // zipSingles combines all requests into one Single, whose value is mapped by
            // ModelMapper.zeroFromList before reaching the callbacks.
            RxJavaExtensionsUtils.zipSingles(requests).map(ModelMapper.zeroFromList).subscribe(onSuccessLogTime, onSyncError)
        }
    }
}
