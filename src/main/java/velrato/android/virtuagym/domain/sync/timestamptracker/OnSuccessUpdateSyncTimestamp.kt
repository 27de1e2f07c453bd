/*
 * Marks a successful sync step: when called it writes the current time into
 * BaseSyncTimestampTracker under its Options entry's key, then runs the base OnSuccessLogTime
 * action built from the subscriber and process name.
 */
package velrato.android.virtuagym.domain.sync.timestamptracker

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.timestamptracker.BaseSyncTimestampTracker
import rx.SingleSubscriber

class OnSuccessUpdateSyncTimestamp(
    singleSubscriber: SingleSubscriber<in Number>,
    processName: String,
    private val option: SyncTimestampTracker.Options
) : OnSuccessLogTime<Any>(singleSubscriber, processName) {

    override fun call() {
        val timestamp = Timestamp.now()
        val key = option.key
        BaseSyncTimestampTracker.setTimestamp(key, timestamp)
        super.call()
    }
}
