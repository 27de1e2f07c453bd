/*
 * Success step for the club sync: runs the base action, stores the current time as the SYNC
 * timestamp, then publishes CLUB as finished on the worker's syncBus.
 */
package velrato.android.virtuagym.domain.sync.worker

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime

class ClubSyncWorkerOnSuccessAction(private val worker: ClubSyncWorker) : OnSuccessLogTime<Any>("total time") {

    override fun call() {
        super.call()
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.now())

        worker.syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.CLUB)
    }
}
