/*
 * Dagger module that builds one OkHttpClient lazily and caches it in httpClient for later calls.
 * On the first call, it creates a certificate transparency network interceptor and injects a
 * RunBeforeEachApiRequest through the application component. It then reads the dev.usetest
 * preference to choose the OAuth servers and chains these pieces into a client with 10-second
 * connect and read timeouts. Later calls return the cached client unchanged.
 */
package velrato.android.common.injection.module

import dagger.Module
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.CertificateTransparencyProvider
import velrato.android.common.data.api.RunBeforeEachApiRequest
import velrato.android.common.injection.CommonInjector
import velrato.android.networking.factory.interceptor.CertificateTransparencyInterceptor
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@Module
class HttpModule {

    /**
     * Public and mutable, so setting it to null makes the next providesHttpClient call build a new
     * client.
     */
    var httpClient: OkHttpClient? = null

    fun providesHttpClient(): OkHttpClient {
        if (httpClient == null) {
            val certificateTransparencyInterceptor =
                    CertificateTransparencyInterceptor(CertificateTransparencyProvider())
            val testRequester: RunBeforeEachApiRequest = RunBeforeEachApiRequest()
            CommonInjector.getApplicationComponent().injectRunBeforeEachApiRequest(testRequester)

            val useTestServers =
                    VelratoAppBase.prefs.preferences.getBoolean("dev.usetest",
                            false)
            val component = CommonInjector.getApplicationComponent()
            val vgOauthInterceptor = VgOauthAccessTokenInterceptor.getInstance(component.applicationContext(), useTestServers)

            val timeout = 10
            val builder = OkHttpClient.Builder()
            builder.addNetworkInterceptor(certificateTransparencyInterceptor)
            // Application interceptors run in the order they are added, so RunBeforeEachApiRequest
            // handles each request before the OAuth token interceptor does.
            builder.addInterceptor(testRequester)
            builder.addInterceptor(vgOauthInterceptor)
            builder.connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            builder.readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            httpClient = builder.build()
        }

        return httpClient
                ?: throw UninitializedPropertyAccessException("lateinit property okHttpClient has not been initialized")
    }

}
