/*
 * Builds the Retrofit instance for the main platform API. It wires an OkHttp client with a
 * certificate transparency network interceptor and with application interceptors built from the
 * injected providers. These run user auth, API key, act-as-other-account, app information, the
 * per-request hook and the OAuth access token, in that order. A Moshi converter and the platform
 * API base URL complete the setup. Each call creates a new client and reads the dev test flag at
 * that moment.
 */
package velrato.android.common.data.api

import android.content.Context
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.networking.factory.RetrofitFactory
import velrato.android.networking.factory.interceptor.ActAsOtherAccountInterceptor
import velrato.android.networking.factory.interceptor.ApiKeyInterceptor
import velrato.android.networking.factory.interceptor.ApiUserAuthInterceptor
import velrato.android.networking.factory.interceptor.AppInformationInterceptor
import velrato.android.networking.factory.interceptor.CertificateTransparencyInterceptor
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInterceptor
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class MonolithRetrofitFactory @Inject constructor() {
    @Inject
    lateinit var platformUrl: PlatformUrl

    @Inject
    lateinit var userCredentialsProvider: UserCredentialsProvider

    @Inject
    lateinit var actAsOtherAccountProvider: ActAsOtherAccountProvider

    @Inject
    lateinit var certificateTransparencyProvider: CertificateTransparencyProvider

    @Inject
    lateinit var appInformationProvider: AppInformationProvider

    @Inject
    lateinit var runBeforeEachApiRequest: RunBeforeEachApiRequest

    @Inject
    lateinit var context: Context

    fun buildRetrofit(): Retrofit {
        // Read directly from the underlying preferences with false as the default, then passed to
        // the access token interceptor.
        val useTest = VelratoAppBase.prefs.preferences.getBoolean("dev.usetest", false)

        // The trailing slash is needed: Retrofit rejects a base URL that does not end in a slash,
        // and relative endpoint paths resolve under /api/.
        val apiBaseUrl = platformUrl.getDomainApi() + "/api/"

        val accessTokenInterceptor = VgOauthAccessTokenInterceptor.getInstance(context, useTest)
        val certificatePinningInterceptor = CertificateTransparencyInterceptor(certificateTransparencyProvider)
        val clientBuilder = RetrofitFactory.createOkHttpClientBuilder()

        // As a network interceptor it runs once the connection exists, on each network request,
        // unlike the application interceptors added below.
        clientBuilder.networkInterceptors().add(certificatePinningInterceptor)

        val apiUserAuthInterceptor = ApiUserAuthInterceptor(userCredentialsProvider)
        // OkHttp calls application interceptors in the order they were added, so the access token
        // interceptor, added last, is the last one to run before the network.
        clientBuilder.interceptors().add(apiUserAuthInterceptor)
        val apiKeyInterceptor = ApiKeyInterceptor()
        clientBuilder.interceptors().add(apiKeyInterceptor)
        val actAsOtherAccountInterceptor = ActAsOtherAccountInterceptor(actAsOtherAccountProvider)
        clientBuilder.interceptors().add(actAsOtherAccountInterceptor)
        val appInformationInterceptor = AppInformationInterceptor(appInformationProvider)
        clientBuilder.interceptors().add(appInformationInterceptor)
        clientBuilder.interceptors().add(runBeforeEachApiRequest)
        clientBuilder.interceptors().add(accessTokenInterceptor)

        val okHttpClient = clientBuilder.build()
        val builder = Retrofit.Builder().apply {
            client(okHttpClient)
            addConverterFactory(RetrofitFactory.createMoshiConverterFactory())
            baseUrl(apiBaseUrl)
        }

        return builder.build()
    }
}
