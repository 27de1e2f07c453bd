package velrato.android.common.domain.sync.worker

/**
 * Each entry pairs a worker name with the worker class that runs it.
 */
enum class CommonSyncWorkerType(val type: SyncWorkerManager.SyncWorkerType) {
    IAB_PAYMENT_SYNC(SyncWorkerManager.SyncWorkerType(
        "iab_payment_sync",
        IABPaymentSyncWorker::class.java
    ))
}
