/*
 * Clean task that deletes all stored club goals and then resets the club-goals sync timestamp.
 */
package velrato.android.common.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper
import velrato.android.common.domain.db.clubgoal.operation.DeleteAllClubGoals
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class ClubGoalsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var dataMapper: ClubGoalDataMapper

    override suspend fun clean() {
        DeleteAllClubGoals().execute()
        // Goes through the base helper, so the reset is also logged with the option's key.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.CLUB_GOALS)
    }
}
