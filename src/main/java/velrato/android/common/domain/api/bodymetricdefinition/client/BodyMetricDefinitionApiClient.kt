/*
 * Declares a suspending Retrofit GET on v0/bodymetric/definition that sends syncFrom as the
 * sync_from query parameter. It returns the whole Response, so callers check the status and body
 * themselves.
 */
package velrato.android.common.domain.api.bodymetricdefinition.client

import velrato.android.common.domain.api.bodymetricdefinition.response.BodyMetricDefinitionGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Provides access to the API body metric definition endpoint.
 */
interface BodyMetricDefinitionApiClient {
    @GET("v0/bodymetric/definition")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long
    ): Response<BodyMetricDefinitionGetResponse>
}
