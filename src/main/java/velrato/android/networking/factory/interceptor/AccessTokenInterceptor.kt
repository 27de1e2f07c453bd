package velrato.android.networking.factory.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import velrato.android.networking.factory.AuthTokenInteractor
import velrato.android.networking.factory.model.TokenRefreshInteractor

/**
 * Sends the stored access token as a bearer token. When there is no token yet ("empty"), one is
 * fetched first through the refresh.
 */
class AccessTokenInterceptor(
    private val authTokenInteractor: AuthTokenInteractor,
    private val tokenRefreshInteractor: TokenRefreshInteractor
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var accessToken: String? = authTokenInteractor.accessToken
        // The refresh call itself goes out with what is stored, so it can't re-enter the refresh.
        if ((accessToken.isNullOrEmpty() || accessToken == NO_TOKEN) && !request.url.encodedPath.endsWith(REFRESH_PATH)) {
            accessToken = synchronized(tokenRefreshInteractor) { tokenRefreshInteractor.refreshToken() }
        }
        if (accessToken.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(AUTHORIZATION, "Bearer $accessToken")
                .build()
        )
    }

    companion object {
        const val AUTHORIZATION = "Authorization"

        const val REFRESH_PATH = "auth/refresh"

        /** What the token store answers when it holds no token. */
        const val NO_TOKEN = "empty"
    }
}
