/*
 * An RxJava Func1 for the background fitness sync that ignores its input and returns one task's
 * result. Selector 0 returns the iabPaymentSyncTask sync, 1 returns the user sync single, and any
 * other value returns syncClubs.
 */
package app.sync.workers

import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker

class FitnessFromBackgroundSyncFunc(
    val fitnessFromBackgroundSyncWorker: FitnessFromBackgroundSyncWorker,
    val selector: Int
) : rx.functions.Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        when (selector) {
            0 -> {
                return fitnessFromBackgroundSyncWorker.iabPaymentSyncTask.createSync()
            }
            1 -> {
                return fitnessFromBackgroundSyncWorker.userSyncTask.getSyncSingle()
            }
            else -> {
                return fitnessFromBackgroundSyncWorker.clubSyncTask.syncClubs()
            }
        }
    }
}
