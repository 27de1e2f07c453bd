/*
 * Gives each Options entry a stored sync timestamp: reads go through BaseSyncTimestampTracker by
 * the entry's key, while a reset removes that same key straight from VelratoAppBase.syncPrefs.
 */
package velrato.android.virtuagym.domain.sync.timestamptracker

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.SyncOptions
import velrato.android.common.domain.sync.timestamptracker.BaseSyncTimestampTracker

object SyncTimestampTracker {

    /**
     * Each key string is the storage key, so renaming one strands timestamps saved under the old
     * value.
     */
    enum class Options(val key: String) : SyncOptions {
        SOCIAL_UPDATES("socialupdate"),
        NOTIFICATION("notification"),
        BOOKED_CLUB_EVENT("club_event"),
    }

    @JvmStatic
    fun getLastSyncTimestamp(options: Options): Timestamp {
        return BaseSyncTimestampTracker.getTimestamp(options.key)
    }

    @JvmStatic
    fun resetSyncTimestamp(options: Options) {
        val key = options.key
        VelratoAppBase.syncPrefs.remove3(key)
    }
}
