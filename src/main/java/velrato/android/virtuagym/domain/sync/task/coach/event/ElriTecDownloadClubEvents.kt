package velrato.android.virtuagym.domain.sync.task.coach.event

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.virtuagym.domain.api.clubevent.requester.ElriTecClubEventRequester
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.sync.task.clubevent.DownloadClubEvents
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.ElriTecOnSuccessUpdateSyncTimestamp
import rx.SingleSubscriber
import javax.inject.Inject

class ElriTecDownloadClubEvents @Inject constructor() : DownloadClubEvents() {

    @Inject
    lateinit var elriTecRequester: ElriTecClubEventRequester

    lateinit var elriTec: ElriTec

    override suspend fun fetchClubEvents(timestamp: Long): List<ClubEvent> {
        // Set on every call, since the same requester instance may serve different clients.
        elriTecRequester.elriTec = elriTec
        // The timestamp argument is not used; all events for the client's userId are fetched, and
        // a null userId throws.
        return elriTecRequester.fetchAllEvents(elriTec.userId!!)
    }

    /**
     * Records the CLUB_EVENT sync time for this client's memberId and forwards the result to the
     * given subscriber; memberId must be non-null.
     */
    override fun createSyncSuccessAction(singleSubscriber: SingleSubscriber<in Number>): OnSuccessLogTime<in Number> {
        return ElriTecOnSuccessUpdateSyncTimestamp(
                singleSubscriber,
                "club events downloaded for user ${elriTec.userId}",
                elriTec.memberId!!,
                ElriTecSyncTimestampTracker.Options.CLUB_EVENT
        )
    }
}
