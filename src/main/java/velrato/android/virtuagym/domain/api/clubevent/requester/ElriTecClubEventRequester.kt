package velrato.android.virtuagym.domain.api.clubevent.requester

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.virtuagym.domain.api.clubevent.response.ClubEventGetResponse

import javax.inject.Inject

import retrofit2.Response

class ElriTecClubEventRequester @Inject constructor() : ClubEventRequester() {

    /**
     * Must be set before any fetch, or the lateinit access throws.
     */
    lateinit var elriTec: ElriTec

    /**
     * The id argument is ignored; the client's userId is sent both as the id and in the
     * second-to-last slot.
     */
    override suspend fun fetchPage(id: Long, pageSize: Int, timestamp: Long): Response<ClubEventGetResponse> {
        val userId = elriTec.userId!!
        return apiClient.clubEventApi.get(userId, pageSize, timestamp, userId, elriTec.clubId)
    }

    /**
     * Don't rely on Id but rather memberId for storing syncTimestamp of client.
     */
    override fun getSyncTimestamp(): Timestamp {
        // Fails with a NullPointerException when the client has no memberId.
        return ElriTecSyncTimestampTracker.getTimestamp(ElriTecSyncTimestampTracker.Options.CLUB_EVENT, elriTec.memberId!!)
    }

}
