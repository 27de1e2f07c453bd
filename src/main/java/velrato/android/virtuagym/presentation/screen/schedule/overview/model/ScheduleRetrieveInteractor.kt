/*
 * Fetches a club's schedule events for a date range through the injected requester's API client,
 * and keeps only events that are neither deleted nor hidden from the client.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester
import javax.inject.Inject

class ScheduleRetrieveInteractor @Inject constructor() {

    /**
     * Field-injected after construction, so retrieveEventsInRange and formatDate throw if they run
     * before injection.
     */
    @Inject
    lateinit var scheduleRequester: ScheduleRequester

    suspend fun retrieveEventsInRange(clubId: Long, startTimestamp: Timestamp, endTimestamp: Timestamp): List<SchedeleEventJsonModelRetroFit> {
        val startDate = formatDate(startTimestamp)
        val endDate = formatDate(endTimestamp)
        val response = scheduleRequester.retrofitApiClient.scheduleApi.getEventsInRange(
            clubId,
            startDate,
            endDate
        )

        // A non-successful response, a null body or a null result each give an empty list rather
        // than an error.
        return if (response.isSuccessful) {
            // Only events that are not deleted and not hidden from the client
            response.body()?.result?.filter {
                it.deleted == 0 && !it.hide_from_client_view
            } ?: emptyList()
        } else {
            emptyList()
        }
    }

    private fun formatDate(t: Timestamp): String {
        return scheduleRequester.dateFormatter.formatDate(DateFormatter.DateFormat._1970_01_01_SLASHED, t)
    }
}
