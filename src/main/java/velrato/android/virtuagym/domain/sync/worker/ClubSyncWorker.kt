/*
 * Runs the club sync as a WorkManager worker built on SyncWorker. prepareSync fills the injected
 * tasks, and createSyncRequest chains payment, user and club sync into one Single.
 * finishSyncSuccessfully runs a ClubSyncWorkerOnSuccessAction before the base result is returned.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject
import rx.Single

class ClubSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = FitnessSyncWorkerType.CLUB_SYNC.type

    @Inject lateinit var userSyncTask: UserSyncTask

    @Inject lateinit var iabPaymentSyncTask: IABPaymentSyncTask

    @Inject lateinit var clubSyncTask: ClubSyncTask

    /**
     * The three lateinit tasks are set here; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun prepareSync() {
        Injector.getApplicationComponent().injectClubSyncWorker(this)
    }

    /**
     * Each flatMap waits for the previous step and drops its value, so the emitted number comes
     * from syncClubs; an error in any step skips the later ones.
     */
    override fun createSyncRequest(): Single<Number> =
        iabPaymentSyncTask.createSync()
            .flatMap { userSyncTask.getSyncSingle() }
            .flatMap { clubSyncTask.syncClubs() }

    private val onSuccessAction: OnSuccessLogTime<Any> = ClubSyncWorkerOnSuccessAction(this)

    override fun finishSyncSuccessfully(): ListenableWorker.Result {
        onSuccessAction.call()
        return super.finishSyncSuccessfully()
    }
}
