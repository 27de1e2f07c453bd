/*
 * Retrofit client whose one suspending GET probes server status; the response body is not read.
 */
package velrato.android.common.domain.api.healthstatus

import retrofit2.Response
import retrofit2.http.GET

interface ApiServerStatusApiClient {
    @GET("/mobile-sync-status")
    suspend fun getApiServerStatus(): Response<Void>
}
