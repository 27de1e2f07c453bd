/*
 * Retrofit endpoints: login posts the credential body, refresh posts no body; both return a
 * LoginResult call.
 */
package velrato.android.networking.api.auth

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApiClient {

    @POST("auth/login")
    fun login(@Body body: LoginRequestBody): Call<LoginResult>

    @POST("auth/refresh")
    fun refreshAccessToken(): Call<LoginResult>
}
