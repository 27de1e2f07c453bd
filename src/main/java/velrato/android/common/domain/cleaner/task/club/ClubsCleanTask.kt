/*
 * Clean task that deletes all stored clubs, resets the club sync timestamp and removes preference
 * keys prefixed "primary_club.".
 */
package velrato.android.common.domain.cleaner.task.club

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.club.ClubDataMapper
import velrato.android.common.domain.db.club.operation.DeleteAllClubs
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var clubDataMapper: ClubDataMapper

    override suspend fun clean() {
        DeleteAllClubs().execute()
        // Calls the tracker directly, so unlike clearSyncTimestamp no log line is written.
        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
        // This prefix covers primary_club.gradient_start, so PrimaryColor.getPrimaryColor then
        // returns its resource fallback.
        VelratoAppBase.prefs.removeWithPrefix("primary_club.")
    }
}
