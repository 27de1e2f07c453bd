/*
 * Sends plan instances deleted on the device to the server, then removes their local data. The Rx
 * Single does its work inside a blocking coroutine: it loads deleted instances from the repository
 * and issues one remote delete per instance in parallel. For each successful response, it deletes
 * the local plan instance and its undone activities. It then reports success through a timing
 * logger, and any throwable goes to the sync error handler.
 */
package velrato.android.activity_core.domain.sync.planinstance

import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.DeleteUndoneActivitiesByPlanInstance
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.db.planinstance.operation.DeletePlanInstancesByLocalId
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.forEachParallel
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class SendDeletedPlanInstances @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var repository: PlanInstanceRepository

    @Inject
    lateinit var requester: PlanInstanceRequester

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                val instances = repository.findDeleted()
                instances.forEachParallel { instance ->
                    val deletedRemoteInstanceId = instance.remoteId!!
                    val response = requester.activityCoreApiClient.planInstanceApi.delete(
                            deletedRemoteInstanceId,
                            VelratoAppBase.prefs.getUserId().toLong()
                    )
                    // On a non-success response the local rows are left untouched, and no
                    // exception is raised for it.
                    if(response.isSuccessful) {
                        // Local rows are only removed once the server confirmed the delete
                        with(planInstanceDataMapper) {
                            DeletePlanInstancesByLocalId(listOf(instance)).execute()
                        }
                        with(activityDataMapper) {
                            DeleteUndoneActivitiesByPlanInstance(instance).execute()
                        }
                    }
                }
                // Success is reported even when some remote deletes were rejected, because
                // rejected responses are skipped rather than thrown.
                OnSuccessLogTime<Any?>(singleSubscriber, "deleted plan instances deleted").call()
            } catch (e: Throwable) {
                // Catches everything thrown in the try body, including the NullPointerException
                // from the remoteId check and request exceptions.
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }
}
