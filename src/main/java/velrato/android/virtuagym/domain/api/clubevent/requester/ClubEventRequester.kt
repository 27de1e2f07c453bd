package velrato.android.virtuagym.domain.api.clubevent.requester

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.mapResponseList
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.api.clubevent.response.ClubEventGetResponse
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker

import javax.inject.Inject

import retrofit2.Response

/**
 * This class fetches paged updates to club events and returns it to in the form of a list.
 */
open class ClubEventRequester @Inject constructor() {

    @Inject lateinit var mapper: ClubEventMapper
    @Inject lateinit var apiClient: FitnessApiClient

    open suspend fun fetchPage(id: Long, pageSize: Int, timestamp: Long): Response<ClubEventGetResponse> {
        // The last two arguments are null here; the coach-client override fills them with the
        // client's user and club.
        return apiClient.clubEventApi.get(id, pageSize, timestamp, null, null)
    }

    suspend fun fetchAllEvents(id: Long): List<ClubEvent> {
        val timestamp = getSyncTimestamp().timeInMillis
        // Paging starts at the last recorded sync time for this kind of event and fetches up to
        // 500 per request.
        return loadPages(mutableListOf(), id, 500, timestamp)
    }

    suspend fun loadPages(
        events: MutableList<ClubEvent>,
        id: Long,
        pageSize: Int,
        timestamp: Long
    ): List<ClubEvent> {
        val response = fetchPage(id, pageSize, timestamp)
        val pageList = response.mapResponseList(mapper)
        events.addAll(pageList)
        // A page shorter than pageSize ends paging; an exactly full page always costs one more
        // request, which may return empty.
        return if (pageList.size != pageSize) {
            // This was the last page
            events
        } else {
            // The last event's timestamp is where the next page starts
            val nextTimestamp = pageList.last().modified.timeInMillis
            // Each full page recurses once and keeps appending to the same list, so the whole
            // result is held in memory.
            loadPages(events, id, pageSize, nextTimestamp)
        }
    }

    /**
     * Allows the syncTimestamp to be specified at request time. Useful when requesting
     * for a client/member.
     */
    open fun getSyncTimestamp(): Timestamp {
        return SyncTimestampTracker.getLastSyncTimestamp(SyncTimestampTracker.Options.BOOKED_CLUB_EVENT)
    }

    companion object

}
