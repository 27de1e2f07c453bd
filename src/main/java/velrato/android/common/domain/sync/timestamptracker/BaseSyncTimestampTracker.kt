/*
 * Reads and writes last-sync times per key in the sync preferences, storing epoch milliseconds and
 * converting them to and from Timestamp.
 */
package velrato.android.common.domain.sync.timestamptracker

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import kotlin.jvm.JvmStatic

object BaseSyncTimestampTracker {

    @JvmStatic
    fun getTimestamp(key: String): Timestamp {
        return VelratoAppBase.syncPrefs.getLastSyncTime(key).let { Timestamp.Factory.fromMillis(it) }
    }

    @JvmStatic
    fun setTimestamp(key: String, timestamp: Timestamp) {
        // Only the millisecond value is kept, so getTimestamp with the same key rebuilds an equal
        // time from it.
        VelratoAppBase.syncPrefs.putLong(key, timestamp.timeInMillis)
    }
}
