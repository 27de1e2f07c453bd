/*
 * Declares the Retrofit call that posts a form-encoded OpenID Connect refresh-token grant. It
 * returns the raw Response, so callers can check the status code before reading the
 * RefreshResponse body.
 */
package velrato.android.vg_oauth.domain.api

import velrato.android.vg_oauth.domain.api.response.RefreshResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VgOauthApiClient {

    @FormUrlEncoded
    @POST("auth/realms/virtuagym/protocol/openid-connect/token")
    suspend fun refreshToken(@Field("client_id") client_id : String,
                             @Field("grant_type") grant_type : String,
                             @Field("refresh_token") refresh_token: String,
                             @Field("scope") scope : String): Response<RefreshResponse>
}
