/*
 * The delete runs first with the injected ClubEventDataMapper as its with-block receiver. If it
 * throws, the BOOKED_CLUB_EVENT reset never happens. The reset uses the same static tracker call
 * as the notification task.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.db.clubevent.operation.DeleteAllClubEvents
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import javax.inject.Inject

/**
 * Deletes all club events and resets the booked club event sync timestamp.
 */
internal class UserClubEventsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var clubEventDataMapper: ClubEventDataMapper

    override suspend fun clean() {
        with(clubEventDataMapper) {
            DeleteAllClubEvents().execute()
        }
        SyncTimestampTracker.resetSyncTimestamp(SyncTimestampTracker.Options.BOOKED_CLUB_EVENT)
    }

}
