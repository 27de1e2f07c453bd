/*
 * An RxJava Func1 for the login sync that ignores its input. For selector 0 it returns the user
 * sync single; for any other value it returns syncClubs.
 */
package app.sync.workers

import velrato.android.virtuagym.domain.sync.worker.FitnessLoginSyncWorker

class FitnessLoginSyncFunc(
    val fitnessLoginSyncWorker: FitnessLoginSyncWorker,
    val selector: Int
) : rx.functions.Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        when (selector) {
            0 -> {
                return fitnessLoginSyncWorker.userSyncTask.getSyncSingle()
            }
            else -> {
                return fitnessLoginSyncWorker.clubSyncTask.syncClubs()
            }
        }
    }
}
