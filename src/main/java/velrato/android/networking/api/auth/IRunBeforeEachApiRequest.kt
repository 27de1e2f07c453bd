package velrato.android.networking.api.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that runs a callback before each API request.
 *
 * If the callback returns a response, that response is closed and the request it carries is sent
 * instead of the original one.
 */
interface IRunBeforeEachApiRequest : Interceptor {
    /**
     * Function called before every API request. When it returns a response, the outgoing request is
     * taken from that response; its body and status code are ignored.
     */
    var callBeforeRequest: (chain: Interceptor.Chain) -> Response?

    override fun intercept(chain: Interceptor.Chain): Response {
        // Run the callback before the API request
        val wasIntercepted = callBeforeRequest(chain)?.also {
            // Don't leak resources from the response because it wasn't closed.
            it.close()
        }

        // Only the request is taken from the returned response. Its body was closed above and its
        // status is discarded, so the chain always makes a real network call.
        return if (wasIntercepted != null) {
            // Proceed with the request carried by the returned response.
            chain.proceed(wasIntercepted.request)
        } else {
            // No intercept triggered - just carry on with the work
            chain.proceed(chain.request())
        }
    }
}
