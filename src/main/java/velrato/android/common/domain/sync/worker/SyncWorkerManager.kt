package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import javax.inject.Inject

class SyncWorkerManager @Inject constructor() {

    @Inject lateinit var context: Context

    /**
     * KEEP ignores the request while work with the same unique name is pending or running.
     */
    fun enqueueUniqueSync(type: SyncWorkerType, existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP)
        : LiveData<List<WorkInfo>> {

        val workRequest = OneTimeWorkRequest.Builder(type.workerClass).build()
        val workManager = WorkManager.getInstance(context)
        // The unique work name comes from the sync type, so worker types that share a SyncType
        // also share a single queue.
        workManager.beginUniqueWork(type.syncType.type, existingWorkPolicy, workRequest)
            .enqueue()
        // The returned LiveData covers every work item under that unique name, not only the
        // request just enqueued.
        return workManager.getWorkInfosForUniqueWorkLiveData(type.syncType.type)
    }

    /**
     * Enqueues the sync under its unique name with the default policy (KEEP), so a sync of the
     * same kind that is already pending or running is not doubled.
     */
    fun enqueueSyncWithDefaults(syncType: SyncWorkerType): LiveData<List<WorkInfo>> =
        enqueueUniqueSync(syncType, ExistingWorkPolicy.KEEP)

    companion object

    class SyncWorkerType(val technicalName: String, val workerClass: Class<out ListenableWorker>,
        val syncType: SyncType = SyncType.DEFAULT)
}
