/*
 * Adapts DownloadClubEvents to a single coach client by overriding its fetch method and its
 * success-action method. Both overrides read coachClient, which Dagger does not inject. The sync
 * closure assigns it before the download runs.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.api.clubevent.requester.CoachClientClubEventRequester
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.sync.task.clubevent.DownloadClubEvents
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import rx.SingleSubscriber
import javax.inject.Inject

class CoachClientDownloadClubEvents @Inject constructor() : DownloadClubEvents() {

    @Inject
    lateinit var coachClientRequester: CoachClientClubEventRequester

    /**
     * Assigned by CoachClientClubEventSyncTaskSyncClosure1x1 before each run; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var coachClient: CoachClient

    override suspend fun fetchClubEvents(timestamp: Long): List<ClubEvent> {
        // The injected requester is pointed at the same client before the request, so the fetch is
        // made for that client.
        coachClientRequester.coachClient = coachClient
        // userId is forced with !!, so a null user id throws a NullPointerException before any
        // request is made.
        return coachClientRequester.fetchAllEvents(coachClient.userId!!)
    }

    override fun createSyncSuccessAction(singleSubscriber: SingleSubscriber<in Number>): OnSuccessLogTime<in Number> {
        // The returned action stores the current time as the member's CLUB_EVENT sync timestamp
        // when called; memberId!! throws if the member id is null.
        return CoachClientOnSuccessUpdateSyncTimestamp(
                singleSubscriber,
                "club events downloaded for user ${coachClient.userId}",
                coachClient.memberId!!,
                CoachClientSyncTimestampTracker.Options.CLUB_EVENT
        )
    }
}
