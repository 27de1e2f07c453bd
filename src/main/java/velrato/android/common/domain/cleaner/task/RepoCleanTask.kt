package velrato.android.common.domain.cleaner.task

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger

abstract class RepoCleanTask {

    /**
     * Clearing the timestamp makes the next sync of this option start fresh.
     */
    fun clearSyncTimestamp(syncOption: CommonSyncTimestampTracker.Options) {
        CommonSyncTimestampTracker.reset(syncOption)
        Logger.logWithDefaultTag("last sync timestamp cleared for: " + syncOption.key)
    }
}
