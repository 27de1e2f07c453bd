/*
 * Declares a Retrofit GET to v1/club/search for clubs inside a latitude/longitude box, filtered by
 * services; each list entry repeats the services[] key, and error statuses come back inside the
 * Response without throwing.
 */
package velrato.android.common.domain.api.clubsearch.client

import velrato.android.common.domain.api.club.response.ClubV1ApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClubSearchApiClient {

    @GET("v1/club/search")
    suspend fun getClubsInLocation(
        @Query(encoded = true, value = "club_id") clubId: Long,
        @Query(encoded = true, value = "north_latitude") northLatitude: Double,
        @Query(encoded = true, value = "south_latitude") southLatitude: Double,
        @Query(encoded = true, value = "east_longitude") eastLatitude: Double,
        @Query(encoded = true, value = "west_longitude") westLatitude: Double,
        @Query(encoded = true, value = "services[]") services: List<String>
    ): Response<ClubV1ApiResponse>
}
