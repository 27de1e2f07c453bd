/*
 * Retrofit description of the endpoint that lists a user's booked club events.
 */
package velrato.android.virtuagym.domain.api.clubevent.client

import velrato.android.virtuagym.domain.api.clubevent.response.ClubEventGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClubEventApiClient {

    /**
     * Retrofit leaves out act_as_user and act_as_club when they are null. Because encoded is true,
     * values are placed into the URL without percent-encoding. Returning Response means non-2xx
     * replies come back as objects rather than thrown exceptions, so callers must check them.
     */
    @GET("v0/user/{user_id}/booked_club_events")
    suspend fun get(
        @Path(value = "user_id", encoded = true) userId: Long,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "act_as_user", encoded = true) actAsUser: Long?,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long?
    ): Response<ClubEventGetResponse>
}
