/*
 * Retrofit interface for the token request: a form-encoded POST to "connect/token" whose four
 * arguments are sent as form fields, named by their Field annotations.
 */
package velrato.android.features.vod.domain.api.client

import velrato.android.features.vod.domain.api.response.VideoOnDemandTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoOnDemandAuthApiClient {

    @FormUrlEncoded
    @POST("connect/token")
    suspend fun getToken(
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Response<VideoOnDemandTokenResponse>

}
