package velrato.android.common.domain.sync.worker

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo

/**
 * Each entry pairs a worker name with the worker class that runs it.
 */
enum class CommonSyncWorkerType(val type: SyncWorkerManager.SyncWorkerType) {
    IAB_PAYMENT_SYNC(SyncWorkerManager.SyncWorkerType(
        "iab_payment_sync",
        IABPaymentSyncWorker::class.java
    ))
}

/**
 * Sends the stored payment data of every payment supplier (Play in-app billing).
 */
fun SyncWorkerManager.syncAllSuppliers(): LiveData<List<WorkInfo>> =
    enqueueUniqueSync(CommonSyncWorkerType.IAB_PAYMENT_SYNC.type)
