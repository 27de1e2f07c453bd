/*
 * Declares a Retrofit GET to v1/club/services for one club; leaving out superclub still sends
 * from_superclub=0, and error statuses return inside the Response.
 */
package velrato.android.common.domain.api.clubservices.client

import velrato.android.common.domain.api.club.response.ClubServicesApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClubServicesApiClient {

    @GET("v1/club/services")
    suspend fun getClubServices(
        @Query(encoded = true, value = "club_id") clubId: Long,
        @Query(encoded = true, value = "from_superclub") superclub: Long = 0L
    ): Response<ClubServicesApiResponse>
}
