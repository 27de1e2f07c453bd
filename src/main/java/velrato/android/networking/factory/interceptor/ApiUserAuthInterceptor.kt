package velrato.android.networking.factory.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import velrato.android.networking.api.auth.IUserCredentialsProvider

/**
 * Signs monolith API requests with the user's e-mail and password (HTTP basic auth), when the user
 * logged in with them.
 */
class ApiUserAuthInterceptor(private val userCredentialsProvider: IUserCredentialsProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val credentials = userCredentialsProvider.credentials
        if (!credentials.isLoggedInWithEmail() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", Credentials.basic(credentials.username!!, credentials.password!!))
                .build()
        )
    }
}
