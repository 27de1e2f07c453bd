package velrato.android.networking.factory.interceptor

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import velrato.android.networking.factory.AuthTokenInteractor
import velrato.android.networking.factory.model.TokenRefreshInteractor

/**
 * Answers a 401 by refreshing the access token and retrying the request once with the new one.
 */
class AccessTokenAuthenticator(
    private val authTokenInteractor: AuthTokenInteractor,
    private val tokenRefreshInteractor: TokenRefreshInteractor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Retried once already, or a refused refresh or login (their caller falls back): give up,
        // so a refused token can't loop.
        if (response.priorResponse != null || response.request.url.encodedPath.contains("/auth/")) {
            return null
        }
        val sentToken = response.request.header(AccessTokenInterceptor.AUTHORIZATION)?.removePrefix("Bearer ")
        val newToken = synchronized(tokenRefreshInteractor) {
            // Another request may have refreshed the token meanwhile: use that one.
            val current = authTokenInteractor.accessToken
            if (!current.isNullOrEmpty() && current != AccessTokenInterceptor.NO_TOKEN && current != sentToken) {
                current
            } else {
                tokenRefreshInteractor.refreshToken()
            }
        } ?: return null
        return response.request.newBuilder()
            .header(AccessTokenInterceptor.AUTHORIZATION, "Bearer $newToken")
            .build()
    }
}
