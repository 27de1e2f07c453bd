/*
 * Runs only the notification sync as a background worker. After prepareSync injects
 * NotificationSyncTask, createSyncRequest returns that task's single unchanged.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import rx.Single
import javax.inject.Inject

class FitnessNotificationSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject
    lateinit var notificationSyncTask: NotificationSyncTask

    private val syncType by lazy {
        FitnessSyncWorkerType.NOTIFICATION_SYNC.type
    }

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = syncType

    override fun prepareSync() {
        Injector.getApplicationComponent().injectFitnessNotificationSyncWorker(this)
    }

    override fun createSyncRequest(): Single<Number> {
        // This is the same executeSync call that the full and login syncs add for users without
        // coaching features. Here it runs on its own, without the latest_api_error reset those
        // workers do.
        return notificationSyncTask.executeSync()
    }
}
