/*
 * Declares a Retrofit suspend call that fetches the current user's achievements with sync_from and
 * include_progress query values, returned as a full Response so callers can inspect the status as
 * well as the body.
 */
package velrato.android.common.domain.api.achievementinstance.client

import velrato.android.common.domain.api.achievementinstance.response.AchievementInstanceGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AchievementInstanceApiClient {
    @GET("user/current/achievements")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "include_progress", encoded = true) includeProgress: Long,
    ): Response<AchievementInstanceGetResponse>
}
