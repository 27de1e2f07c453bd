/*
 * Retrofit suspend endpoint that fetches one remote activity's heart rate data and returns the raw
 * Response. The id goes into the path, and act_as_user and act_as_club are left out of the query
 * when null.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.client

import velrato.android.activity_core.domain.api.activityheartratesession.response.ActivityHeartRateGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface ActivityHeartRateSessionApiClient {
    @GET("v0/activity/{activity_remote_id}/heart_rate")
    public suspend fun get(
        @Path(value = "activity_remote_id", encoded = true) activityRemoteId: Long,
        @Query(value = "act_as_user", encoded = true) actAsUser: Long?,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long?
    ): Response<ActivityHeartRateGetResponse>
}
