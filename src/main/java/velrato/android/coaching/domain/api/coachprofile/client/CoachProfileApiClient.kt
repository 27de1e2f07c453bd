/*
 * Declares the Retrofit endpoints for coach profiles. Two suspend GET calls read one coach's
 * detail or a club's list, and PUT and POST calls send a CoachProfileRequestBody for a club.
 */
package velrato.android.coaching.domain.api.coachprofile.client

import velrato.android.coaching.domain.api.coachprofile.requestbody.CoachProfileRequestBody
import velrato.android.coaching.domain.api.coachprofile.response.CoachProfileDetailGetResponse
import velrato.android.coaching.domain.api.coachprofile.response.CoachProfileGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface CoachProfileApiClient {
    /**
     * Query values are marked encoded, so Retrofit inserts them without URL-encoding; onlyApproved
     * goes out under the key approved.
     */
    @GET("v1/coach_profiles/detail")
    suspend fun getCoachProfile(
        @Query("club_id", encoded = true) clubId: Long,
        @Query("user_id", encoded = true) userId: Long,
        @Query("approved", encoded = true) onlyApproved: Boolean
    ): Response<CoachProfileDetailGetResponse>

    @GET("v1/coach_profiles")
    suspend fun getCoachProfiles(
        @Query("club_id", encoded = true) clubId: Long
    ): Response<CoachProfileGetResponse>

    /**
     * PUT and POST return Response<Void>, so callers can check the status but get no body back.
     */
    @PUT("v1/coach_profiles")
    suspend fun put(
        @Query("club_id", encoded = true) clubId: Long,
        @Body body: CoachProfileRequestBody
    ): Response<Void>

    @POST("v1/coach_profiles")
    suspend fun post(
        @Query("club_id", encoded = true) clubId: Long,
        @Body body: CoachProfileRequestBody
    ): Response<Void>
}
