/*
 * Sends locally changed active plan instances to the server as an RxJava Single source. On
 * subscribe it blocks the calling thread with runBlocking and loads dirty active plan instances
 * from the repository. For each one, via forEachParallel, it builds a PUT request, waits for the
 * response and then clears the dirty flag. The success callback runs once after the loop; any
 * throwable is recorded and passed to the error callback. The three injected fields must be set
 * before subscribing.
 */
package velrato.android.activity_core.domain.sync.planinstance

import velrato.android.activity_core.domain.api.planinstance.request.PlanInstanceApiRequestPut
import velrato.android.activity_core.domain.api.planinstance.requestbody.PlanInstanceJsonRequestBody
import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.extensions.forEachParallel
import velrato.android.logging.Logger
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class SendUpdatedPlanInstances @Inject constructor() : Single.OnSubscribe<Number> {

    @Inject
    lateinit var requester: PlanInstanceRequester
    @Inject
    lateinit var repository: PlanInstanceRepository
    @Inject
    lateinit var dataMapper: PlanInstanceDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Number>) {
        val onSuccessLogTime = OnSuccessLogTime<Number>(singleSubscriber, "updated plan instance synced")
        val onError = OnSyncError(singleSubscriber)

        runBlocking {
            try {
                repository.findDirtyActivePlanInstances().forEachParallel { planInstance ->
                    requester.mapper
                    val requestBody = PlanInstanceJsonRequestBody(planInstance)
                    // A plan instance with no remoteId throws here; the catch below reports it to
                    // the subscriber as a sync error.
                    val requestPut = PlanInstanceApiRequestPut(requestBody, planInstance.remoteId!!)
                    requester.sendRequest(requestPut).awaitSingle()
                    // The dirty flag is cleared only after the PUT completes, so an instance whose
                    // request fails stays dirty for the next sync.
                    dataMapper.clearDirty(planInstance)
                }
                // This is reached only if every send succeeded, so the subscriber gets exactly one
                // of success or error.
                onSuccessLogTime.call()
            } catch (throwable: Throwable) {
                Logger.recordThrowable(throwable)
                onError.call(throwable)
            }
        }
    }
}
