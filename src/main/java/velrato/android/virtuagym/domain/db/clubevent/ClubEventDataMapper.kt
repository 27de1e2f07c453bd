package velrato.android.virtuagym.domain.db.clubevent

import velrato.android.virtuagym.domain.db.clubevent.operation.ReplaceClubEvents
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import javax.inject.Inject

/**
 * Writes club events to the database; UserClubEventsCleanTask also uses it as the scope for its
 * delete.
 */
class ClubEventDataMapper @Inject constructor() {

    /**
     * Stores the given events, replacing the rows with the same event id; suspends until written.
     */
    suspend fun replaceClubEvents(clubEvents: List<ClubEvent>) = ReplaceClubEvents(clubEvents).execute()
}
