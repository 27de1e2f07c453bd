/*
 * Downloads plan instances and mirrors them into the local store, as an RxJava Single source. On
 * subscribe, call blocks its thread and fetches the list. It then deletes by remote id the entries
 * flagged deleted and inserts the rest, running both concurrently. Afterwards it hands the
 * subscriber to a success action, and any throwable goes to OnSyncError instead.
 */
package velrato.android.activity_core.domain.sync.planinstance

import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.operation.DeletePlanInstancesByRemoteId
import velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import rx.functions.Action1

open class DownloadPlanInstances @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var requester: PlanInstanceRequester

    @Inject
    lateinit var dataMapper: PlanInstanceDataMapper

    open suspend fun fetchPlanInstances(): List<PlanInstance> {
        return requester.getPlanInstances()
    }

    /**
     * Cast to Action1<Number?> so that call can pass a plain 0 as the emitted value.
     */
    open fun createOnSuccessAction(singleSubscriber: SingleSubscriber<in Long>) : Action1<Number?> {
        return CommonOnSuccessUpdateSyncTimestamp(
                singleSubscriber,
                "plan instances downloaded",
                CommonSyncTimestampTracker.Options.PLAN_INSTANCE
        ) as Action1<Number?>
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                fetchPlanInstances().insertOrDeletePlanInstances()
                val onSuccess = createOnSuccessAction(singleSubscriber)
                onSuccess.call(0)
            } catch (error: Throwable) {
                OnSyncError(singleSubscriber).call(error)
            }
        }
    }

    private fun List<PlanInstance>.insertOrDeletePlanInstances() = runBlocking {
        // Splits on the deleted flag: for example, [A deleted, B, C] gives toDelete [A] and
        // toInsert [B, C].
        val (toDelete, toInsert) = partition { it.deleted }
        // Both operations require the injected data mapper
        val asyncDelete = async { dataMapper.run { DeletePlanInstancesByRemoteId(toDelete).execute() } }
        val asyncInsert = async { dataMapper.run { InsertPlanInstances(toInsert).execute() } }

        // Both jobs are awaited before returning, so success is reported only after both finish; a
        // failure in either job cancels this scope and is rethrown to the catch in call.
        asyncDelete.join()
        asyncInsert.await()
    }

}
