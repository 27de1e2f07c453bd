/*
 * Sends local changes when the app goes to the background. It combines three outgoing sync tasks
 * into one Single: plans and activities, body metrics, and device registration. isAutoSyncAllowed
 * lets a run start only two minutes or more after the last recorded to-background sync. It also
 * requires that the user has no coaching features or has coach clubs. After a successful run, one
 * timestamp is stored under both SYNC and TO_BACKGROUND_SYNC, and a finished event is published on
 * syncBus. prepareSync fills the lateinit fields, so it has to run before any override that reads
 * them, or those reads throw.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.bodymetric.SendBodyMetricSyncTask
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncTask

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Single

class FitnessToBackgroundSyncWorker(
    context: Context,
    params: WorkerParameters
) : SyncWorker(context, params) {

    @Inject
    lateinit var sendPlanAndActivitySyncTask: SendPlanAndActivitiesSyncTask

    @Inject
    lateinit var sendBodyMetricSyncTask: SendBodyMetricSyncTask

    @Inject
    lateinit var deviceRegistrationSyncTask: DeviceRegistrationSyncTask

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var userDetails: UserDetails
    /**
     * Lazy, so the enum entry is looked up on first use rather than when the worker is built.
     */
    private val syncType by lazy { FitnessSyncWorkerType.TO_BACKGROUND_SYNC.type }
    /**
     * The super call keeps the "total background sync" log. After it, both trackers get the same
     * instant, so SYNC and TO_BACKGROUND_SYNC always read equal after a successful run. The
     * finished event is published only after the timestamps are stored, so any subscriber that
     * reads them sees the new value.
     */
    private val onSuccessToBackgroundUpdateTimestampAction = object : OnSuccessLogTime<Any>("total background sync") {
        override fun call() {
            super.call()
            val timestamp = Timestamp.Factory.now()
            CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, timestamp)
            val options = CommonSyncTimestampTracker.Options.TO_BACKGROUND_SYNC
            CommonSyncTimestampTracker.setTimestamp(options, timestamp)
            syncBus.publishSyncFinished(options)
        }
    }

    /**
     * The three task singles are added in a fixed order and combined by ZipSinglesAction into the
     * one Single the base worker runs. No ordering between the tasks is imposed here beyond list
     * position.
     */
    override fun createSyncRequest(): Single<Number> {
        val subscriptions = mutableListOf<Single<Number>>()

        subscriptions.add(sendPlanAndActivitySyncTask.createSyncSingle())
        subscriptions.add(sendBodyMetricSyncTask.sync())
        subscriptions.add(deviceRegistrationSyncTask.sync())

        return Single
            .create(ZipSinglesAction(subscriptions))
    }

    override fun getWorkerType() = syncType

    override fun prepareSync() {
        // Inject
        Injector.getApplicationComponent().injectFitnessToBackgroundSyncWorker(this)
    }

    /**
     * A logged-in user always skips the base worker's high-load check. A logged-out user never
     * skips it.
     */
    override fun isHighLoadCheckDisabled(): Boolean {
        return userDetails.isLoggedIn
    }

    override fun isAutoSyncAllowed(): Boolean {
        val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.TO_BACKGROUND_SYNC)
        // Example: the last to-background sync was at 1,000,000 ms and now is 1,090,000 ms. The
        // 90,000 ms gap is below 120,000, so the result is false. At 1,120,000 ms the gap reaches
        // 120,000 and the time condition passes. The result is then true only for users without
        // coaching features, or with coach clubs.
        val isOutsideSyncLimits =
            (System.currentTimeMillis() - timestamp.timeInMillis >= TimeUnit.MINUTES.toMillis(2) &&
                (!userDetails.hasCoachingFeatures() || userDetails.hasCoachClubs))

        // The analytics "sync started" event is sent only when the run is allowed, so refused
        // attempts are not tracked.
        if (isOutsideSyncLimits) {
            analyticsInteractor.trackSyncStarted("app_to_background")
        }

        return isOutsideSyncLimits
    }

    /**
     * The timestamps and the finished event are handled before the base class builds the success
     * result.
     */
    override fun finishSyncSuccessfully(): ListenableWorker.Result {
        onSuccessToBackgroundUpdateTimestampAction.call()
        return super.finishSyncSuccessfully()
    }
}
