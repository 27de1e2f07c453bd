/*
 * Fetches club event pages for the coach client held in coachClient, and reads the club event sync
 * timestamp for that client by member id.
 */
package velrato.android.virtuagym.domain.api.clubevent.requester

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.api.clubevent.response.ClubEventGetResponse

import javax.inject.Inject

import retrofit2.Response

class CoachClientClubEventRequester @Inject constructor() : ClubEventRequester() {

    /**
     * Must be assigned before fetchPage or getSyncTimestamp runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coachClient: CoachClient

    override suspend fun fetchPage(id: Long, pageSize: Int, timestamp: Long): Response<ClubEventGetResponse> {
        // A null userId throws here before any request is made; the same id fills the first and
        // fourth arguments of the call.
        val userId = coachClient.userId!!
        return apiClient.clubEventApi.get(userId, pageSize, timestamp, userId, coachClient.clubId)
    }

    /**
     * Don't rely on Id but rather memberId for storing syncTimestamp of client.
     */
    override fun getSyncTimestamp(): Timestamp {
        // A null memberId throws a NullPointerException before the tracker is read.
        return CoachClientSyncTimestampTracker.getTimestamp(CoachClientSyncTimestampTracker.Options.CLUB_EVENT, coachClient.memberId!!)
    }

}
