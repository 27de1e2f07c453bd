/*
 * Retrofit interface for one user's habits in one club: a paged read of changes since a sync time,
 * a create, and an update of one habit addressed by its guid. Each call is a suspend function
 * returning the raw Retrofit Response, so callers check the status and body themselves.
 */
package velrato.android.common.domain.api.habit.client

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.habit.requestbody.HabitPutRequestBody
import velrato.android.common.domain.api.habit.requestbody.HabitRequestBody
import velrato.android.common.domain.api.habit.response.HabitListGetResponse
import velrato.android.common.domain.api.habit.response.HabitPostResponse

/**
 * The habits service: a user's habits within a club.
 */
interface HabitsApiClient {

    /**
     * One page of the habits changed since syncFrom.
     */
    @GET("clubs/{club_id}/users/{user_id}/habits")
    suspend fun getHabitsAsync(
        @Path("club_id") clubId: Long,
        @Path("user_id") userId: Int,
        @Query("sync_from") syncFrom: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int): Response<HabitListGetResponse>

    /**
     * Creates a habit from the request body; the server's reply is parsed as HabitPostResponse.
     */
    @POST("clubs/{club_id}/users/{user_id}/habits")
    suspend fun postHabitAsync(
        @Body requestBody: HabitRequestBody,
        @Path("club_id") clubId: Long,
        @Path("user_id") userId: Int): Response<HabitPostResponse>

    /**
     * Updates the habit named by guid; the body type is Unit, so only the status shows success.
     */
    @PUT("clubs/{club_id}/users/{user_id}/habits/{guid}")
    suspend fun putHabitAsync(
        @Body requestBody: HabitPutRequestBody,
        @Path("club_id") clubId: Long,
        @Path("user_id") userId: Int,
        @Path("guid") guid: String): Response<Unit>
}
