package velrato.android.common.domain.sync.worker

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo

class SyncWorkerManagerAppendSyncObserverClosure(private val data: LiveData<List<WorkInfo>>,
    private val manager: SyncWorkerManager, private val type: SyncWorkerManager.SyncWorkerType) : Observer<List<WorkInfo>> {

    /**
     * Re-enqueues with APPEND once the observed work is no longer running or enqueued, so a new
     * sync follows the one in progress.
     */
    override fun onChanged(infos: List<WorkInfo>) {
        infos.forEach workInfo@{ workInfo ->
            if (workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED) {
                return@workInfo
            }
            // once a work is finished we still receive callbacks we have to remove observer in order to prevent loop
            data.removeObserver(this)
            manager.enqueueUniqueSync(type, ExistingWorkPolicy.APPEND)
            return
        }
    }
}
