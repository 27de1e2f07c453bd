/*
 * Declares Retrofit coroutine calls that fetch activities page by page from the v0/activity
 * endpoint, starting at sync_from.
 */
package velrato.android.activity_core.domain.api.activity.client

import velrato.android.activity_core.domain.api.activity.response.ActivityGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The interface for the Activity Endpoints
 */
interface ActivityApiClient {

    /**
     * With encoded set to true, Retrofit sends each value without URL-encoding it. The Response
     * wrapper returns a non-2xx status instead of throwing.
     */
    @GET("v0/activity")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "distance_unit_type", encoded = true) distanceUnitType: String,
        @Query(value = "weight_unit_type", encoded = true) weightUnitType: String,
        @Query(value = "act_as_user", encoded = true) actAsUser: Long,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long
    ): Response<ActivityGetResponse>

    /**
     * This overload leaves out the unit types and act-as parameters, so those query keys are not
     * sent.
     */
    @GET("v0/activity")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "page", encoded = true) page: Int
    ): Response<ActivityGetResponse>
}
