/*
 * Gets a fresh access token by blocking on execute(). It first calls the refresh endpoint through
 * the intercepted Retrofit instance. If that call fails and the user signed in with email, it logs
 * in again with the stored credentials through the non-intercepted instance. Every successful body
 * passes through saveTokens, which writes into the shared AuthTokenInteractor before the access
 * token is returned. All failure paths return null, and only an unsuccessful re-login response
 * notifies the AuthFailedListener.
 */
package velrato.android.networking.factory.model

import velrato.android.networking.api.auth.AuthApiClient
import velrato.android.networking.api.auth.LoginRequestBody
import velrato.android.networking.api.auth.LoginResult
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.networking.factory.AuthFailedListener
import velrato.android.networking.factory.AuthTokenInteractor
import velrato.android.networking.factory.RetrofitFactory
import retrofit2.Call

class TokenRefreshInteractor(
    private val authFailedListener: AuthFailedListener,
    private val authTokenInteractor: AuthTokenInteractor,
    private val userCredentials: UserCredentials,
    private val retrofit: RetrofitFactory.RetrofitVariants
) {

    private fun saveTokens(loginResult: LoginResult): String {
        val accessToken = loginResult.accessToken
        val refreshToken = loginResult.refreshToken
        authTokenInteractor.accessToken = accessToken
        // A null refresh token in the result keeps the previously stored one instead of clearing
        // it.
        refreshToken?.let { authTokenInteractor.refreshToken = it }
        return accessToken
    }

    fun refreshToken(): String? {
        val refreshAccessTokenCall = retrofit.withInterceptors!!.create(AuthApiClient::class.java).refreshAccessToken()
        val refreshTokenResponse = refreshAccessTokenCall.execute()
        if (refreshTokenResponse.isSuccessful) {
            // A successful response with an empty body falls through to return null.
            refreshTokenResponse.body()?.let {
                return saveTokens(it)
            }
        } else {
            // For a non-email user loginCall is null, so the listener is skipped and null is
            // returned.
            val loginCall = if (userCredentials.isLoggedInWithEmail()) loginWithEmail() else null
            val loginResponse = loginCall?.execute()

            if (loginResponse != null && loginResponse.isSuccessful) {
                loginResponse.body()?.let {
                    return saveTokens(it)
                }
            } else loginResponse?.let { authFailedListener.onAuthFailed() }
        }

        return null
    }

    private fun loginWithEmail(): Call<LoginResult> {
        // Login goes through the Retrofit variant without interceptors rather than the intercepted one used for
        // refresh.
        val emailLoginApiClient = retrofit.withoutInterceptors!!.create(AuthApiClient::class.java)
        // Username and password must be set or `!!` throws, and a missing club id is sent as 0.
        return emailLoginApiClient.login(LoginRequestBody(userCredentials.username!!,
            userCredentials.password!!, userCredentials.dataSegregatedClubId ?: 0))
    }
}
