/*
 * Declares the Retrofit endpoints that read and write a user's training sessions within a club.
 * Both are suspend functions returning Response, so an HTTP error status reaches the caller as a
 * Response rather than as an exception.
 */
package velrato.android.common.domain.api.trainingsession.client

import velrato.android.common.domain.api.trainingsession.requestbody.TrainingSessionPutRequestBody
import velrato.android.common.domain.api.trainingsession.response.TrainingSessionGetResponse
import velrato.android.common.domain.api.trainingsession.response.TrainingSessionPutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TrainingSessionApiClient {

    /**
     * Fetches one page of sessions, with sync_from, page and page_size in the query string;
     * encoded = true inserts each value as given, without further URL escaping.
     */
    @GET("clubs/{club_id}/users/{user_id}/training-sessions")
    suspend fun getTrainingSessionsAsync(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "user_id", encoded = true) userId: Long,
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "page_size", encoded = true) pageSize: Int
    ): Response<TrainingSessionGetResponse>

    /**
     * Sends the request body, serialized by the configured converter, to the same path that the
     * GET reads from.
     */
    @PUT("clubs/{club_id}/users/{user_id}/training-sessions")
    suspend fun putTrainingSessionAsync(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "user_id", encoded = true) userId: Int,
        @Body body: TrainingSessionPutRequestBody
    ): Response<TrainingSessionPutResponse>
}
