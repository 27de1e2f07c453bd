/*
 * A background worker that syncs in-app billing payments and then refreshes user and club data.
 * Dagger fills the three task fields in prepareSync. createSyncRequest chains the tasks so that
 * each one starts only after the previous one succeeds.
 */
package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerSyncComponent
import javax.inject.Inject
import rx.Single

class IABPaymentSyncWorker(
    context: Context,
    params: WorkerParameters
) : SyncWorker(context, params) {

    private val syncType by lazy {
        CommonSyncWorkerType.IAB_PAYMENT_SYNC.type
    }

    @Inject
    lateinit var userSyncTask: UserSyncTask

    @Inject
    lateinit var iabPaymentSyncTask: IABPaymentSyncTask

    @Inject
    lateinit var clubSyncTask: ClubSyncTask

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType {
        return syncType
    }

    /**
     * The lateinit task fields are assigned only by this injection, so it must run before
     * createSyncRequest reads them.
     */
    override fun prepareSync() {
        DaggerSyncComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    /**
     * The payment result and the user result are discarded by flatMap, so the emitted number comes
     * from syncClubs. An error in any step skips the later steps.
     */
    override fun createSyncRequest(): Single<Number> {
        return iabPaymentSyncTask.createSync()
            .flatMap { userSyncTask.getSyncSingle() }
            .flatMap { clubSyncTask.syncClubs() }
    }
}
