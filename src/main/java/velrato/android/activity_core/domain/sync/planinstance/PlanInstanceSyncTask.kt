/*
 * Runs the plan instance sync as one RxJava chain: deleted, unsynced and updated plan instances
 * are sent in that order, then a download step runs. The download is replaced by an immediate
 * Single.just(0L) unless the user has no coaching features and sync is allowed. The chain is
 * subscribed and observed on the io scheduler, with failures routed to OnSyncError and completion
 * to a time-logging success action.
 */
package velrato.android.activity_core.domain.sync.planinstance

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Actions
import rx.schedulers.Schedulers

class PlanInstanceSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var sendUnsyncedPlanInstances: SendUnsyncedPlanInstances

    @Inject
    lateinit var sendDeletedPlanInstances: SendDeletedPlanInstances

    @Inject
    lateinit var sendUpdatedPlanInstances: SendUpdatedPlanInstances

    @Inject
    lateinit var downloadPlanInstances: DownloadPlanInstances

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    /**
     * Inner class, so it reads the outer task's injected fields, which must be injected before
     * call runs.
     */
    inner class SyncPlanInstances : Single.OnSubscribe<Long> {
        override fun call(singleSubscriber: SingleSubscriber<in Long>) {
            Logger.logWithDefaultTag("Run plan instance sync task")
            val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "plan instance sync task finished")
            val onFailure = OnSyncError(singleSubscriber)

            var downloadPlanInstancesSingle = Single.just(0L)
            if (!userDetails.hasCoachingFeatures()) {
                if (syncPermissionInteractor.isSyncAllowed()) {
                    downloadPlanInstancesSingle = Single.create(downloadPlanInstances)
                }
            }

            // concat subscribes to each Single only after the previous one succeeds, so an error
            // in any step skips the later ones; the emitted values are ignored.
            Single.concat(
                    Single.create(sendDeletedPlanInstances),
                    Single.create(sendUnsyncedPlanInstances),
                    Single.create(sendUpdatedPlanInstances),
                    downloadPlanInstancesSingle
            ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(
                    Actions.empty<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>(),
                    onFailure,
                    onSuccess
            )
        }
    }

}
