/*
 * HTTP client for video requests that reports OkHttp callback results to a Single subscriber.
 * createCallback gives each request its own callback. A transport failure becomes an HttpError
 * carrying status 599 and a localized timeout message. A non-2xx response is logged and reported
 * as an HttpError, and a 2xx response is delivered as a VideoResponse. The resourceRetriever must
 * be injected before any failure callback runs.
 */
package velrato.android.common.domain.asset

import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.http.HttpClient
import velrato.android.common.data.http.HttpResponse
import velrato.android.common.domain.asset.response.VideoResponse
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Response

import rx.SingleSubscriber

class VideoClient @Inject constructor() : HttpClient<VideoResponse>() {
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override fun createCallback(subscriber: SingleSubscriber<in VideoResponse>): HttpClient<VideoResponse>.AsyncRequestCallback {
        return VideoRequestCallback(subscriber)
    }

    inner class VideoRequestCallback(val subscriber: SingleSubscriber<in VideoResponse>) : HttpClient<VideoResponse>.AsyncRequestCallback(subscriber) {
        override fun onFailure(call: Call, e: IOException) {
            // The base failure handling runs first, then this handler reports its own error to the
            // subscriber.
            super.onFailure(call, e)
            // The built response holds status 599, an empty body and the failed request's method
            // and URL.
            val response = HttpResponse(599, resourceRetriever.getString(R.string.error_server_timeout), "",
                    call.request().method, call.request().url.toString())
            subscriber.onError(HttpError(response))
        }

        override fun onResponse(call: Call, response: Response) {
            // The body is asserted non-null and passed unread into VideoResponse, for successful
            // and failed responses alike.
            val asyncResponse = VideoResponse(response.code, response.message, response.body!!, response.request.method, response.request.url.toString())
            // isSuccessful holds for codes 200 to 299; any other code, including redirects, goes
            // to the error branch.
            if (response.isSuccessful) {
                subscriber.onSuccess(asyncResponse)
            } else {
                asyncResponse.logError()
                subscriber.onError(HttpError(asyncResponse))
            }
        }
    }
}
