/*
 * An RxJava Func1 for the full fitness sync that ignores its input. Selector 0 returns the
 * iabPaymentSyncTask sync, 1 returns the user sync single, and any other value returns syncClubs.
 */
package app.sync.workers

import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker

class FitnessFullSyncFunc(
    val fitnessFullSyncWorker: FitnessFullSyncWorker,
    val selector: Int
) : rx.functions.Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        when (selector) {
            0 -> {
                return fitnessFullSyncWorker.iabPaymentSyncTask.createSync()
            }
            1 -> {
                return fitnessFullSyncWorker.userSyncTask.getSyncSingle()
            }
            else -> {
                return fitnessFullSyncWorker.clubSyncTask.syncClubs()
            }
        }
    }
}
