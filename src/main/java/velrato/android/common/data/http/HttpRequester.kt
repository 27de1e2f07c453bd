package velrato.android.common.data.http

import rx.Single
import rx.SingleSubscriber
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject

/**
 * A class that can be used to asynchronously fetch content from an arbitrary URL.
 */
open class HttpRequester @Inject constructor() {

    @JvmField
    var client: Client? = null

    /**
     * Fetch a string from an arbitrary url. Returns an empty string in case of an invalid url.
     * @return New Single that can be subscribed for having an executed request.
     */
    fun fetch(url: String): Single<String> {
        // A malformed url yields a null request instead of throwing.
        val request = try {
            val uri = URI(url)
            UriRequest(uri)
        } catch (e: URISyntaxException) {
            null
        }

        // Invalid urls give an empty string rather than an error, so callers cannot tell them
        // apart from an empty response body.
        return if (request != null) client?.send(request)!! else Single.just("")
    }

    inner class Client : HttpClient<String>() {

        override fun createCallback(subscriber: SingleSubscriber<in String>): AsyncRequestCallback {
            return Callback(subscriber)
        }

        inner class Callback(private val subscriber: SingleSubscriber<in String>) : AsyncRequestCallback(subscriber) {
            override fun onResponse(call: Call, response: Response) {
                // The whole body is read into memory as one string.
                val body = try {
                    response.body!!.string()
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                }
                subscriber.onSuccess(body)
            }

            override fun onFailure(call: Call, e: IOException) {
                super.onFailure(call, e)
                subscriber.onError(e)
            }
        }

    }

}
