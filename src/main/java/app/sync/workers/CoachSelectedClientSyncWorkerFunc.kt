/*
 * An RxJava Func1 that ignores its input and returns the result of one of the worker's tasks.
 * Selector 0 runs the coach client sync, and any other value creates the plan and activities sync
 * single.
 */
package app.sync.workers

import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker

class CoachSelectedClientSyncWorkerFunc(
    val coachSelectedClientSyncWorker: CoachSelectedClientSyncWorker,
    val selector: Int
) : rx.functions.Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        when (selector) {
            0 -> {
                return coachSelectedClientSyncWorker.coachClientSyncTask.runSync()
            }
            else -> {
                return coachSelectedClientSyncWorker.sendPlanAndActivitiesSyncTask.createSyncSingle()
            }
        }
    }
}
