package velrato.android.common.domain.cleaner.task

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger

abstract class RepoCleanTask {

    /**
     * Removes this task's stale rows; the cleaner runs every task in turn. Tasks with nothing of
     * their own to remove keep this empty default.
     */
    open suspend fun clean() {}

    /**
     * Clearing the timestamp makes the next sync of this option start fresh.
     */
    fun clearSyncTimestamp(syncOption: CommonSyncTimestampTracker.Options) {
        CommonSyncTimestampTracker.reset(syncOption)
        Logger.logWithDefaultTag("last sync timestamp cleared for: " + syncOption.key)
    }
}
