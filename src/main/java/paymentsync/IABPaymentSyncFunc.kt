/*
 * Maps a numeric value to a sync call on the held worker: variant 0 returns the worker's user sync
 * single, and any other variant returns its club sync result. A non-null input that is not a
 * Number throws ClassCastException.
 */
package paymentsync

import velrato.android.common.domain.sync.worker.IABPaymentSyncWorker
import rx.functions.Func1

class IABPaymentSyncFunc(@JvmField val worker: IABPaymentSyncWorker, variant: Int) : Func1<Any?, Any?> {
    @JvmField
    val variant: Int

    override fun call(number: Any?): Any? {
        when (this.variant) {
            0 -> {
                val number: Number? = number as Number?
                return this.worker.userSyncTask.getSyncSingle()
            }
            else -> {
                val number: Number? = number as Number?
                return this.worker.clubSyncTask.syncClubs()
            }
        }
    }

    init {
        this.variant = variant
    }
}
