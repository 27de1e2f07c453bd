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
import velrato.android.virtuagym.domain.sync.task.coach.ElriTecSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.activity.ElriTecActivitySyncTask
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.ElriTecBodyMetricSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.event.ElriTecClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.ElriTecFoodPlanSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.medical.ElriTecMedicalInfoSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.note.ElriTecMemberNoteSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.BrideDexInstanceSyncTask
import javax.inject.Inject
import rx.Single
import rx.functions.FuncN
import sync.subscribers.SyncTaskOnSubscribe

class CoachSelectedClientSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    /**
     * Read from injected userDetails, so it is only valid after prepareSync has run injection.
     */
    override fun isAutoSyncAllowed(): Boolean =
        userDetails.hasCoachingFeatures() && userDetails.hasCoachClubs

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type

    @Inject lateinit var elriTecActivitySyncTask: ElriTecActivitySyncTask

    @Inject lateinit var elriTecBodyMetricSyncTask: ElriTecBodyMetricSyncTask

    @Inject lateinit var elriTecFoodPlanSyncTask: ElriTecFoodPlanSyncTask

    @Inject lateinit var brideDexInstanceSyncTask: BrideDexInstanceSyncTask

    @Inject lateinit var elriTecMedicalInfoSyncTask: ElriTecMedicalInfoSyncTask

    @Inject lateinit var elriTecMemberNoteSyncTask: ElriTecMemberNoteSyncTask

    @Inject lateinit var elriTecClubEventSyncTask: ElriTecClubEventSyncTask

    @Inject lateinit var elriTecSyncTask: ElriTecSyncTask

    @Inject lateinit var sendPlanAndActivitiesSyncTask: SendPlanAndActivitiesSyncTask

    @Inject lateinit var sendBodyMetricSyncTask: SendBodyMetricSyncTask

    @Inject lateinit var userDetails: UserDetails

    @Inject lateinit var trainingSessionsSync: TrainingSessionsSync

    override fun prepareSync() {
        Injector.getApplicationComponent().injectCoachSelectedClientSyncWorker(this)
    }

    override fun createSyncRequest(): Single<Number> {
        // Without a locally selected client only the client list is synced; the per-client tasks
        // below are skipped.
        if (!userDetails.isLocalElriTec) {
            return elriTecSyncTask.runSync()
        }

        // Starts from a dummy 0 so the client list sync runs before local plans and activities are
        // sent; the per-client fetches depend on both.
        val single = Single.just<Number>(0)
            .flatMap { elriTecSyncTask.runSync() }
            .flatMap { sendPlanAndActivitiesSyncTask.createSyncSingle() }
        // These Singles are only built here; none of them runs until the zip below is subscribed.
        val syncTasks = mutableListOf<Single<out Number>>(
            Single.create(SyncTaskOnSubscribe(elriTecActivitySyncTask)),
            Single.create(SyncTaskOnSubscribe(elriTecBodyMetricSyncTask)),
            Single.create(SyncTaskOnSubscribe(brideDexInstanceSyncTask)),
            Single.create(SyncTaskOnSubscribe(elriTecMedicalInfoSyncTask)),
            Single.create(SyncTaskOnSubscribe(elriTecMemberNoteSyncTask.also {
                // Logs when the list is built, not when the member note task actually executes.
                Logger.logWithDefaultTag("Run coach client member note sync task")
            })),
            Single.create(SyncTaskOnSubscribe(elriTecClubEventSyncTask)),
            Single.create(SyncTaskOnSubscribe(elriTecFoodPlanSyncTask)),
            sendBodyMetricSyncTask.sync()
        )
        // Runs all client sync tasks together once the preceding steps are done
        return single.flatMap { Single.zip(syncTasks, FuncN<Number> { results -> results.size }) }
    }

    private val onSuccessAction: OnSuccessLogTime<Any> = CoachSelectedClientSyncWorkerOnSuccessAction(this)

    /**
     * Success handling runs before the base result so listeners see the new timestamp.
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
