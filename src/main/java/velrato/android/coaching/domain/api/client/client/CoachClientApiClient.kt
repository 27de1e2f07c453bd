/*
 * Retrofit call that fetches one page of a coach's clients in a club, including clients not yet
 * activated.
 */
package velrato.android.coaching.domain.api.client.client

import velrato.android.coaching.domain.api.client.response.CoachClientGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CoachClientApiClient {
    /**
     * Values go into the URL without further encoding; each nextPageKeyValue entry adds one query
     * parameter, and an empty map adds none.
     */
    @GET("v1/club/{club_id}/coach/{user_id}/clients?include_not_activated=1")
    suspend fun get(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("user_id", encoded = true) userId: Int,
        @Query("max_results", encoded = true) maxResults: Long,
        @Query("act_as_club", encoded = true) actAsClub: Long,
        @QueryMap(encoded = true) nextPageKeyValue: Map<String, String>
    ): Response<CoachClientGetResponse>
}
