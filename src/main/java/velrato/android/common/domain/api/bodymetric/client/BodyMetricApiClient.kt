/*
 * Retrofit interface for the body metric endpoint, covering saving, syncing and deleting metrics
 * through suspend calls that return the raw Response. The two get overloads differ only in whether
 * the request acts as another user and club. Callers check the Response status themselves, because
 * no exception is thrown for HTTP errors.
 */
package velrato.android.common.domain.api.bodymetric.client

import velrato.android.common.domain.api.bodymetric.requestbody.BodyMetricRequestBody
import velrato.android.common.domain.api.bodymetric.response.BodyMetricGetResponse
import velrato.android.common.domain.api.bodymetric.response.BodyMetricPutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BodyMetricApiClient {

    /**
     * encoded = true makes Retrofit insert the number without URL-encoding it.
     */
    @PUT("v0/bodymetric")
    suspend fun put(
        @Query(value = "act_as_club", encoded = true) actAsClub: Long,
        @Body requestBody: BodyMetricRequestBody): Response<BodyMetricPutResponse>

    @GET("v0/bodymetric")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long): Response<BodyMetricGetResponse>

    @GET("v0/bodymetric")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "act_as_user", encoded = true) actAsUser: Long,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long): Response<BodyMetricGetResponse>

    @DELETE("v0/bodymetric/{remote_id}")
    suspend fun delete(
        @Path(value = "remote_id", encoded = true) bodyMetricId: Long,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long): Response<Void>
}
