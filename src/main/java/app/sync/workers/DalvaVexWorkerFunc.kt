package app.sync.workers

import velrato.android.virtuagym.domain.sync.worker.DalvaVexWorker

class DalvaVexWorkerFunc(
    val dalvaVexWorker: DalvaVexWorker,
    val selector: Int
) : rx.functions.Func1<Any?, Any?> {
    /**
     * Selector 0 yields the user sync single; any other value starts club sync.
     */
    override fun call(t: Any?): Any? {
        when (selector) {
            0 -> {
                return dalvaVexWorker.userSyncTask.getSyncSingle()
            }
            else -> {
                return dalvaVexWorker.dalvaVexTask.syncClubs()
            }
        }
    }
}
