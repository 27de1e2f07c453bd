/*
 * Deletes all stored social updates and then resets the social updates sync timestamp.
 */
package velrato.android.virtuagym.domain.cleaner.task

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.socialupdate.SocialUpdateDataMapper
import velrato.android.virtuagym.domain.db.socialupdate.operation.DeleteAllSocialUpdates
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import javax.inject.Inject

class SocialUpdateCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var socialUpdateDataMapper: SocialUpdateDataMapper

    override suspend fun clean() {
        DeleteAllSocialUpdates().execute()
        // Resets through the app's own SyncTimestampTracker, not the parent's clearSyncTimestamp
        // that the other clean tasks use.
        SyncTimestampTracker.resetSyncTimestamp(SyncTimestampTracker.Options.SOCIAL_UPDATES)
    }
}
