/*
 * Syncs all coach clients through one CoachClientSyncTask run, with auto sync always allowed; on
 * success it runs CoachClientsSyncWorkerOnSuccessAction before returning the base success result.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import javax.inject.Inject
import rx.Single

class CoachClientsSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    override fun isAutoSyncAllowed() = true

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = FitnessSyncWorkerType.COACH_CLIENTS_SYNC.type

    @Inject lateinit var coachClientSyncTask: CoachClientSyncTask

    /**
     * Fills coachClientSyncTask; createSyncRequest would throw
     * UninitializedPropertyAccessException if it ran before this.
     */
    override fun prepareSync() {
        Injector.getApplicationComponent().injectCoachClientsSyncWorker(this)
    }

    override fun createSyncRequest(): Single<Number> = coachClientSyncTask.runSync()

    private val onSuccessAction: OnSuccessLogTime<Any> = CoachClientsSyncWorkerOnSuccessAction(this)

    /**
     * The success action runs first, so the timestamp and finish event go out before the worker
     * reports its result.
     */
    override fun finishSyncSuccessfully(): ListenableWorker.Result {
        onSuccessAction.call()
        return super.finishSyncSuccessfully()
    }
}
