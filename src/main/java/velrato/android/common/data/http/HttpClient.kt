package velrato.android.common.data.http

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import okhttp3.Call
import okhttp3.OkHttpClient
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import java.io.IOException

/**
 * HTTP client that wraps OkHttp to make asynchronous calls compatible with RxJava.
 */
abstract class HttpClient<ReturnType> {
    /**
     * Built once per client instance, so every request sent through the same instance shares this
     * OkHttpClient.
     */
    val okHttpClient: OkHttpClient = CommonInjector.getApplicationComponent().okHttpClient()

    open fun send(request: HttpRequest): Single<ReturnType> {
        // Create a Single from an asynchronous request, run it on I/O thread, observe results on I/O thread as well
        return Single.create<ReturnType>(AsyncRequestFunction(request)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

    abstract fun createCallback(subscriber: SingleSubscriber<in ReturnType>): AsyncRequestCallback

    /**
     * Runs on each subscription, so subscribing twice to one Single builds and enqueues the
     * request twice.
     */
    open inner class AsyncRequestFunction(val request: HttpRequest) : Single.OnSubscribe<ReturnType> {
        override fun call(subscriber: SingleSubscriber<in ReturnType>) {
            val okRequest = request.build()
            val asyncRequest = okHttpClient.newCall(okRequest)
            // Enqueued through the Firebase Performance wrapper so the call is traced; the
            // subclass callback delivers the result to the subscriber.
            FirebasePerfOkHttpClient.enqueue(asyncRequest, createCallback(subscriber))
        }
    }

    abstract inner class AsyncRequestCallback(subscriber: SingleSubscriber<in ReturnType>) : okhttp3.Callback {

        /**
         * The request URL is logged before the throwable so the recorded error can be matched to
         * its request.
         */
        override fun onFailure(call: Call, e: IOException) {
            Logger.logWithTag(call.request().url.toString(), "Request URL")
            Logger.recordThrowable(e)
        }

    }

}
