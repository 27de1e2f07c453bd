/*
 * Runs the activity sync as a SyncWorker job. prepareSync fills the injected fields from the
 * application component. createSyncRequest then reads userDetails to pick one Single: coaching
 * users get the plan-and-activities task's Single, and all others get a Single built by
 * SyncTaskOnSubscribe around this worker.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.plan.PlanAndActivitiesSyncTask
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.googlefit.GoogleFitSyncTask
import javax.inject.Inject
import rx.Single
import sync.subscribers.SyncTaskOnSubscribe

class FitnessActivitySyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = FitnessSyncWorkerType.ACTIVITY_SYNC.type

    @Inject
    lateinit var googleFitSyncTask: GoogleFitSyncTask

    @Inject
    lateinit var planAndActivitiesSyncTask: PlanAndActivitiesSyncTask

    @Inject lateinit var userDetails: UserDetails

    override fun prepareSync() {
        // Sets every @Inject field here, so reading any lateinit field before this call throws
        // UninitializedPropertyAccessException.
        Injector.getApplicationComponent().injectFitnessActivitySyncWorker(this)
    }

    override fun createSyncRequest(): Single<Number> {
        // Only one of the two branches is built per call, so for coaching users googleFitSyncTask
        // is not touched by this method.
        return if (userDetails.hasCoachingFeatures()) {
            planAndActivitiesSyncTask.createSyncSingle()
        } else {
            Single.create(SyncTaskOnSubscribe(this))
        }
    }
}
