/*
 * An RxJava Func1 that ignores its input. For selector 0 it returns the worker's user sync single;
 * for any other value it returns the result of syncClubs.
 */
package app.sync.workers

import velrato.android.virtuagym.domain.sync.worker.ClubSyncWorker

class ClubSyncWorkerFunc(
    val clubSyncWorker: ClubSyncWorker,
    val selector: Int
) : rx.functions.Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        when (selector) {
            0 -> {
                return clubSyncWorker.userSyncTask.getSyncSingle()
            }
            else -> {
                return clubSyncWorker.clubSyncTask.syncClubs()
            }
        }
    }
}
