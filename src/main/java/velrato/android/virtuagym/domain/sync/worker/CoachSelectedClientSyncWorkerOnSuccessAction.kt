/*
 * Success step for the selected-client coach sync: after the base action it stores the current
 * time as the SYNC timestamp, then publishes COACH_CLIENT as finished on the worker's syncBus.
 */
package velrato.android.virtuagym.domain.sync.worker

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime

class CoachSelectedClientSyncWorkerOnSuccessAction(private val worker: CoachSelectedClientSyncWorker) : OnSuccessLogTime<Any>("total time") {

    override fun call() {
        super.call()
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.now())

        worker.syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.COACH_CLIENT)
    }
}
