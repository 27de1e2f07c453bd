/*
 * Syncs the data of the coach's selected client. After prepareSync injects the tasks and
 * userDetails, createSyncRequest either runs only the client sync or, for a local coach client,
 * runs the client sync and the plan-and-activity send in order and then zips eight per-client
 * tasks into one Single. On success the on-success action stores the sync time and publishes
 * COACH_CLIENT as finished, and runPostSync fetches a page of training sessions.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionsSync
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.bodymetric.SendBodyMetricSyncTask
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientActivitySyncTask
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.CoachClientBodyMetricSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.event.CoachClientClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.CoachClientFoodPlanSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.medical.CoachClientMedicalInfoSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.note.CoachClientMemberNoteSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.CoachClientPlanInstanceSyncTask
import javax.inject.Inject
import rx.Single
import rx.functions.FuncN
import sync.subscribers.SyncTaskOnSubscribe

class CoachSelectedClientSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    /**
     * Both checks read the injected userDetails, so this only works after prepareSync has run.
     */
    override fun isAutoSyncAllowed(): Boolean =
        userDetails.hasCoachingFeatures() && userDetails.hasCoachClubs

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type

    @Inject lateinit var coachClientActivitySyncTask: CoachClientActivitySyncTask

    @Inject lateinit var coachClientBodyMetricSyncTask: CoachClientBodyMetricSyncTask

    @Inject lateinit var coachClientFoodPlanSyncTask: CoachClientFoodPlanSyncTask

    @Inject lateinit var coachClientPlanInstanceSyncTask: CoachClientPlanInstanceSyncTask

    @Inject lateinit var coachClientMedicalInfoSyncTask: CoachClientMedicalInfoSyncTask

    @Inject lateinit var coachClientMemberNoteSyncTask: CoachClientMemberNoteSyncTask

    @Inject lateinit var coachClientClubEventSyncTask: CoachClientClubEventSyncTask

    @Inject lateinit var coachClientSyncTask: CoachClientSyncTask

    @Inject lateinit var sendPlanAndActivitiesSyncTask: SendPlanAndActivitiesSyncTask

    @Inject lateinit var sendBodyMetricSyncTask: SendBodyMetricSyncTask

    @Inject lateinit var userDetails: UserDetails

    @Inject lateinit var trainingSessionsSync: TrainingSessionsSync

    override fun prepareSync() {
        Injector.getApplicationComponent().injectCoachSelectedClientSyncWorker(this)
    }

    override fun createSyncRequest(): Single<Number> {
        // A client that is not local gets just the client sync; none of the detail tasks or the
        // body metric send run.
        if (!userDetails.isLocalCoachClient) {
            return coachClientSyncTask.runSync()
        }

        // The just(0) seed only starts the chain and its value is dropped, so the client sync
        // finishes before the plan and activity send begins.
        val single = Single.just<Number>(0)
            .flatMap { coachClientSyncTask.runSync() }
            .flatMap { sendPlanAndActivitiesSyncTask.createSyncSingle() }
        // Single.create defers each task until zip subscribes, but sendBodyMetricSyncTask.sync()
        // itself is called here while the list is built.
        val syncTasks = mutableListOf<Single<out Number>>(
            Single.create(SyncTaskOnSubscribe(coachClientActivitySyncTask)),
            Single.create(SyncTaskOnSubscribe(coachClientBodyMetricSyncTask)),
            Single.create(SyncTaskOnSubscribe(coachClientPlanInstanceSyncTask)),
            Single.create(SyncTaskOnSubscribe(coachClientMedicalInfoSyncTask)),
            Single.create(SyncTaskOnSubscribe(coachClientMemberNoteSyncTask.also {
                // This log fires while the list is built, before the member note task is
                // subscribed.
                Logger.logWithDefaultTag("Run coach client member note sync task")
            })),
            Single.create(SyncTaskOnSubscribe(coachClientClubEventSyncTask)),
            Single.create(SyncTaskOnSubscribe(coachClientFoodPlanSyncTask)),
            sendBodyMetricSyncTask.sync()
        )
        // Runs all client sync tasks together once the preceding steps are done
        return single.flatMap { Single.zip(syncTasks, FuncN<Number> { results -> results.size }) }
    }

    private val onSuccessAction: OnSuccessLogTime<Any> = CoachSelectedClientSyncWorkerOnSuccessAction(this)

    /**
     * The success action runs before the base result, so the timestamp and COACH_CLIENT event come
     * out first.
     */
    override fun finishSyncSuccessfully(): ListenableWorker.Result {
        onSuccessAction.call()
        return super.finishSyncSuccessfully()
    }

    override suspend fun runPostSync() {
        // Fetches the training sessions of the newly selected coach client
        trainingSessionsSync.fetchPage()
    }
}
