package velrato.android.networking.factory.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import velrato.android.networking.api.auth.IAppInformationProvider

/**
 * Sends the app and device details with every request as headers (unset values are left out), the
 * same headers ApiRequest sends.
 */
class AppInformationInterceptor(private val appInformationProvider: IAppInformationProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val info = appInformationProvider.getAppInformation()
        val builder = chain.request().newBuilder()
        builder.headerIfSet("App-Version", info.appVersion)
        builder.headerIfSet("App-Id", info.appId)
        builder.headerIfSet("App-PhoneModel", info.appPhoneModel)
        builder.headerIfSet("App-OSVersion", info.appOSVersion)
        builder.headerIfSet("App-InstallId", info.appInstallId)
        return chain.proceed(builder.build())
    }

    private fun Request.Builder.headerIfSet(name: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            // Header values must be ASCII: anything else is dropped rather than failing the call.
            header(name, value.filter { it in ' '..'~' })
        }
    }
}
