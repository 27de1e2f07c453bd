/*
 * Success step for the all-clients coach sync: after the base action it stores the current time as
 * the SYNC timestamp and then publishes ALL_COACH_CLIENTS as finished on the worker's syncBus.
 */
package velrato.android.virtuagym.domain.sync.worker

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime

class CoachClientsSyncWorkerOnSuccessAction(private val worker: CoachClientsSyncWorker) : OnSuccessLogTime<Any>("total time") {

    override fun call() {
        super.call()
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.now())

        worker.syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.ALL_COACH_CLIENTS)
    }
}
