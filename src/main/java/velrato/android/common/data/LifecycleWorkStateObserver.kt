package velrato.android.common.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import velrato.android.common.domain.sync.worker.SyncWorker

/**
 * Observer for a [WorkInfo] LiveData that reports success, failure and other states.
 */
class LifecycleWorkStateObserver(
    private val liveData: LiveData<List<WorkInfo>>,
    private val onSuccess: () -> Unit,
    private val onError: ((SyncWorker.SyncFailure) -> Unit)?,
    private val onOtherState: ((WorkInfo) -> Unit)?,
) : Observer<List<WorkInfo>> {

    /**
     * Tracks states already reported, so each state fires its callback at most once across
     * emissions.
     */
    private val seenStates: MutableSet<WorkInfo.State> = mutableSetOf()

    override fun onChanged(infos: List<WorkInfo>) {
        // Items later in the same list are still checked after the observer removes itself.
        infos.forEach { workInfo ->
            when {
                // each state is handled only once
                seenStates.contains(workInfo.state) -> {
                    // no op
                }
                workInfo.state == WorkInfo.State.SUCCEEDED -> {
                    seenStates += workInfo.state
                    onSuccess()
                    // SUCCEEDED, FAILED and CANCELLED are final here; the observer
                    // detaches after its first one.
                    liveData.removeObserver(this)
                }
                setOf(WorkInfo.State.FAILED, WorkInfo.State.CANCELLED)
                    .contains(workInfo.state) -> {
                    seenStates += workInfo.state
                    onError?.invoke(SyncWorker.SyncFailure(workInfo.outputData))
                    liveData.removeObserver(this)
                }
                else -> {
                    seenStates += workInfo.state
                    onOtherState?.invoke(workInfo)
                }
            }
        }
    }
}
