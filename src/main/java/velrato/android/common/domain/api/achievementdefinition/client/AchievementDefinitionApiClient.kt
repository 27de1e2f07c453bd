/*
 * Retrofit endpoint that GETs achievement definitions, sending sync_from as an already-encoded
 * query value and returning the raw HTTP Response for the caller to inspect.
 */
package velrato.android.common.domain.api.achievementdefinition.client

import velrato.android.common.domain.api.achievementdefinition.reponse.AchievementDefinitionGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AchievementDefinitionApiClient {

    @GET("achievement")
    suspend fun get(@Query(value= "sync_from", encoded = true) syncFrom: Long): Response<AchievementDefinitionGetResponse>
}
