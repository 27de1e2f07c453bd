/*
 * Runs SendPlanAndActivitiesSyncTask as an always-allowed auto sync, emitting 0 without any work
 * for logged-out users lacking the food tracker package.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject
import rx.Single

class FitnessActivityDirtySyncWorker(private val context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    override fun isAutoSyncAllowed() = true

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.type
    /**
     * Reads the injected userDetails, so it relies on prepareSync having run; users with coaching
     * features skip the high load check.
     */
    override fun isHighLoadCheckDisabled() = userDetails.hasCoachingFeatures()

    @Inject lateinit var sendPlanAndActivitiesSyncTask: SendPlanAndActivitiesSyncTask

    @Inject lateinit var activityRepository: ActivityRepository

    @Inject lateinit var externalActionHandler: ExternalActionHandler

    @Inject lateinit var userDetails: UserDetails

    override fun prepareSync() {
        Injector.getApplicationComponent().injectFitnessActivityDirtySyncWorker(this)
    }

    override fun createSyncRequest(): Single<Number> {
        // Example: logged out with the package installed makes the second test false, so the send
        // still runs; only logged out and not installed returns 0.
        if (!userDetails.isLoggedIn && !externalActionHandler.isPackageInstalled(context, "velrato.virtuagym.foodtracker")) {
            // Users that are not logged in are skipped unless the food tracker app is installed
            return Single.just(0)
        } else {
            // The value hasUnlinkedActivities emits is not checked; any emission starts the send,
            // and an error from the query means the send never starts.
            return activityRepository.hasUnlinkedActivities().flatMap { sendPlanAndActivitiesSyncTask.createSyncSingle() }
        }
    }
}
