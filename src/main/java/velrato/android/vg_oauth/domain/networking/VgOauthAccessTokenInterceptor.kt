/*
 * Adds an OAuth bearer token to outgoing OkHttp requests when the stored auth state says the user
 * is authorized, and passes other requests through untouched. If the token interactor returns a
 * null or empty token, it answers with a locally built 500 response instead of calling the
 * network. Instances are shared through a weakly held cache.
 */
package velrato.android.vg_oauth.domain.networking

import android.content.Context
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class VgOauthAccessTokenInterceptor(context: Context, useTest: Boolean) : Interceptor {

    private val interactor: VgOauthAccessTokenInteractor = VgOauthAccessTokenInteractor.getInstance(context, useTest)

    companion object {

        // The weak reference lets the cached interceptor be collected once nothing else holds it,
        // after which getInstance builds a new one; while one is alive, the context and useTest of
        // later calls are ignored.
        private val cachedInterceptor = AtomicReference<WeakReference<VgOauthAccessTokenInterceptor>>(WeakReference(null))

        fun getInstance(context: Context, useTest: Boolean): VgOauthAccessTokenInterceptor {
            var instance = cachedInterceptor.get().get()
            if (instance == null) {
                instance = VgOauthAccessTokenInterceptor(context, useTest)
                cachedInterceptor.set(WeakReference(instance))
            }
            return instance
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The auth state is read on every request, so a login or logout saved through the prefs
        // interactor takes effect on the next call.
        val authState = VgOauthStatePrefsInteractor.getInstance(interactor.context).authState
        val request = chain.request()

        if (authState.isAuthorized) {
            val accessToken = interactor.getAccessToken()
            // chain.proceed is never called on this path, so the request never reaches the server;
            // the caller sees code 500 with an empty body that has no media type.
            if (accessToken.isNullOrEmpty()) {
                return Response.Builder()
                        .code(500)
                        .protocol(Protocol.HTTP_2)
                        .message("token refresh failed.")
                        .body("".toResponseBody(null))
                        .request(request)
                        .build()
            }

            // addHeader appends rather than replaces, so an Authorization header already on the
            // request is kept alongside this one.
            val authRequest = request.newBuilder()
                    .addHeader("Authorization", "Bearer $accessToken")
                    .build()

            return chain.proceed(authRequest)
        }

        return chain.proceed(request)
    }
}
