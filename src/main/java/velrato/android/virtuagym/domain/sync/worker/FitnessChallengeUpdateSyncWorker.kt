/*
 * Builds the challenge-update sync from two Singles that ZipSinglesAction combines into the single
 * result the worker returns. The first checks activityRepository for unlinked activities and
 * flat-maps that answer into TaskDispatchFunc with this worker. The second sends body metrics.
 * prepareSync injects the fields from the application component, and it must run before
 * createSyncRequest reads them. The worker also asks for auto sync to be triggered, and it turns
 * off the high-load check for coaching users.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.task.bodymetric.SendBodyMetricSyncTask
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import app.rx.dispatch.TaskDispatchFunc
import javax.inject.Inject
import rx.Single
import rx.functions.Func1

class FitnessChallengeUpdateSyncWorker(context: Context, params: WorkerParameters)
    : SyncWorker(context, params) {

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC.type

    @Inject lateinit var sendPlanAndActivitiesSyncTask: SendPlanAndActivitiesSyncTask
    @Inject lateinit var sendBodyMetricSyncTask: SendBodyMetricSyncTask
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var activityRepository: ActivityRepository

    override fun prepareSync() {
        Injector.getApplicationComponent().injectFitnessChallengeUpdateSyncWorker(this)
    }

    override fun createSyncRequest(): Single<Number> {
        val singles = ArrayList<Single<Number>>()
        // The unchecked cast lets TaskDispatchFunc stand in as the flatMap function; its result
        // type is not verified until the Single actually emits.
        singles.add(activityRepository.hasUnlinkedActivities()
                .flatMap(TaskDispatchFunc(this) as Func1<Any?, Single<Number>>))
        singles.add(sendBodyMetricSyncTask.sync())

        return Single.create(ZipSinglesAction(singles))
    }

    override fun shouldTriggerAutoSync(): Boolean {
        // Returns true for every user, with no timestamp or user check, unlike the background
        // worker's isAutoSyncAllowed.
        return true
    }

    override fun isHighLoadCheckDisabled(): Boolean {
        // Coaching users skip the high-load check; all other users keep it.
        return userDetails.hasCoachingFeatures()
    }
}
