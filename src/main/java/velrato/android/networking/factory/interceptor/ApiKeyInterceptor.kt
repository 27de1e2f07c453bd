package velrato.android.networking.factory.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the API key ("api_key" query parameter) to every monolith request, as ApiRequest does.
 */
class ApiKeyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().addQueryParameter("api_key", "YOUR_API_KEY").build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
