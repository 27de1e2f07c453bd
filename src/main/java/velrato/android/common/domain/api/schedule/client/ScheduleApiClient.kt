package velrato.android.common.domain.api.schedule.client

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.schedule.response.ScheduleEventRangeGetResponse
import velrato.android.common.domain.api.schedule.response.ScheduleFilterGetResponse

interface ScheduleApiClient {

    /**
     * The club's events from the start date to the end date (dates as yyyy/MM/dd).
     */
    @GET("v1/club/{club_id}/events")
    suspend fun getEventsInRange(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Query(value = "start_date") startDate: String,
        @Query(value = "end_date") endDate: String): Response<ScheduleEventRangeGetResponse>

    /**
     * The schedules, activities, instructors and locations the club's schedule can be filtered on.
     */
    @GET("v1/club/{club_id}/schedule/filter")
    suspend fun getScheduleFilterOptions(
        @Path(value = "club_id", encoded = true) clubId: Long): Response<ScheduleFilterGetResponse>
}
