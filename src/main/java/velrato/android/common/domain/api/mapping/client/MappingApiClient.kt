/*
 * Retrofit client that fetches mappings for one external id; with encoded = true the id is not
 * escaped again, so callers pass it already encoded.
 */
package velrato.android.common.domain.api.mapping.client

import velrato.android.common.domain.api.mapping.response.MappingGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MappingApiClient {
    @GET("v1/mapping")
    suspend fun getMappingForId(@Query(value = "external_id", encoded = true) externalId: String)
        : Response<MappingGetResponse>
}
