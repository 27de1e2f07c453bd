/*
 * Supplies a current access token, first refreshing it through the token endpoint when the stored
 * auth state marks it as needing a refresh, has no token, or expires within a minute.
 * getAccessToken blocks on the IO dispatcher, takes the companion mutex and then runs the refresh
 * check. The auth state is read from and saved back through VgOauthStatePrefsInteractor, which is
 * the only state shared between calls. Each instance builds its Retrofit client once in init, and
 * getInstance hands out a weakly held shared instance.
 */
package velrato.android.vg_oauth.domain.networking

import android.content.Context
import com.google.gson.Gson
import velrato.android.logging.Logger
import velrato.android.networking.factory.RetrofitFactory
import velrato.android.vg_oauth.domain.api.VgOauthApiClient
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class VgOauthAccessTokenInteractor(val context: Context,
                                   val useTest : Boolean) {

    /**
     * Built in init with either the test or the production base URL. Each refresh creates its
     * service from this client.
     */
    private var retrofit : Retrofit

    /**
     * Picks the base URL from useTest and adds the Moshi converter, so replies decode into
     * RefreshResponse.
     */
    init {
        // Connect timeout of 10 seconds
        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
        val okHttpClient = builder.build()
        val baseUrl =
            if (useTest)
                context.getString(R.string.vg_oauth_base_url_test)
            else
                context.getString(R.string.vg_oauth_base_url)
        val retrofitBuilder = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
        retrofitBuilder.addConverterFactory(RetrofitFactory.createMoshiConverterFactory())
        retrofit =  retrofitBuilder.build()
    }


    /**
     * Returns true when the stored token is still usable or the refresh was handled. Returns false
     * after any other failed call or a thrown exception. The caller reads the access token from
     * prefs only when this is true.
     */
    private suspend fun refreshVgOauthAccessTokenIfNeeded(interactor: VgOauthAccessTokenInteractor) : Boolean {

        var authState = VgOauthStatePrefsInteractor.getInstance(interactor.context).authState
        // Example: if the token expires at now + 30000 ms, it falls inside the now + 60000 ms
        // limit, so it is refreshed. With no expiry time stored, a refresh happens only when no
        // access token is stored.
        val shouldRefreshAccessToken = authState.needsTokenRefresh || (authState.accessTokenExpirationTime?.let {
            // We're going to say that the access token has expired if it expires within a minute.
            it <= System.currentTimeMillis() + 60 * 1000
        } ?: (authState.accessToken == null))

        if (!shouldRefreshAccessToken) {
            return true
        }
        // The client id follows useTest, so it matches the base URL chosen in init.
        val clientId = if (interactor.useTest)
            interactor.context.getString(R.string.test_vg_oauth_client_id)
        else
            interactor.context.getString(R.string.vg_oauth_client_id)


        val interface2 = retrofit.create(VgOauthApiClient::class.java)
        try {
            // Throws if no refresh token is stored; this is caught below like a network
            // failure.
            val response = interface2.refreshToken(clientId, "refresh_token",
                VgOauthStatePrefsInteractor.getInstance(interactor.context).authState.refreshToken!!, "profile")
            val responseBody = response.body()
            // The body is turned back into JSON with Gson because AppAuth's TokenResponse.Builder
            // parses a JSON string.
            val json = Gson().toJson(responseBody)

            // TokenResponse.Builder takes the TokenRequest that the response answers, so one is
            // rebuilt here from the stored auth state.
            val request = VgOauthStatePrefsInteractor.getInstance(interactor.context).authState.createTokenRefreshRequest()
            val builder = TokenResponse.Builder(request)
            if (response.isSuccessful) {
                // A successful response must carry a body
                responseBody!!
                builder.fromResponseJsonString(json)
                val tokenResponse = builder.build()
                val prefsInteractor = VgOauthStatePrefsInteractor.getInstance(interactor.context)
                // The state is read again just before update, and saveAuthState then persists the
                // new tokens for the next call.
                authState = prefsInteractor.authState
                authState.update(tokenResponse, null)
                prefsInteractor.saveAuthState(authState)
                return true
            } else {
                // A rejected refresh (400 or 401) still counts as handled
                val errorCode = response.code()
                if (errorCode == 401 || errorCode == 400) {
                    return true
                }
                // Failures with no body, or with a code of 400 or higher, return false here. Any
                // other non-success response falls through to the same false below.
                if (responseBody == null || response.code() >= 400) {
                    return false
                }
            }
        } catch (exception: Throwable) {
            // The throwable is only logged, so getAccessToken returns null for it.
            Logger.recordThrowable(exception)
        }
        return false
    }

    /**
     * Returns the access token, or null when it could not be refreshed.
     */
    fun getAccessToken() : String? {
        var token : String? = null
        // Blocks the calling thread until the refresh on the IO dispatcher finishes. The mutex
        // lets only one refresh run at a time.
        runBlocking(Dispatchers.IO) {
            mutex.withLock {
                if (refreshVgOauthAccessTokenIfNeeded(this@VgOauthAccessTokenInteractor)) {
                    // The token is read after the refresh, so a newly saved one is returned.
                    token = VgOauthStatePrefsInteractor.getInstance(context).authState.accessToken
                }
            }
        }
        return token
    }

    companion object {
        /**
         * The instance is held only weakly, so once nothing else refers to it, the next
         * getInstance builds a new one.
         */
        private val instanceRef = AtomicReference(WeakReference<VgOauthAccessTokenInteractor>(null))

        /**
         * Serialises refreshes so concurrent callers never spend the same refresh token twice;
         * shared by every instance, since a new one may be built while an old one still refreshes.
         */
        private val mutex = Mutex()

        /**
         * When a live instance exists, it is returned as is and the arguments go unused.
         */
        fun getInstance(context: Context, useTest : Boolean): VgOauthAccessTokenInteractor {
            var instance = instanceRef.get().get()
            if (instance == null) {
                instance = VgOauthAccessTokenInteractor(context, useTest)
                instanceRef.set(WeakReference(instance))
            }
            return instance
        }
    }
}
