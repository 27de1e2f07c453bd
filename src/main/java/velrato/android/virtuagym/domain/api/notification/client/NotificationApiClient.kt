/*
 * Declares the Retrofit endpoint that fetches notifications since a sync point, returning the raw
 * response so callers can check status.
 */
package velrato.android.virtuagym.domain.api.notification.client

import velrato.android.virtuagym.domain.api.notification.response.NotificationApiResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationApiClient {
    /**
     * With encoded set, the values are not percent-encoded again, so callers must pass URL-safe
     * strings.
     */
    @GET("v1/notifications")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: String,
        @Query(value = "android_app_id", encoded = true) androidAppId: String,
        @Query(value = "max_results", encoded = true) maxResults: String
    ): Response<NotificationApiResponse>
}
