/*
 * Makes every call yield an ApiResponse and reports failures as HttpError. send stops write
 * requests for a test account before anything reaches the network, and passes all other requests
 * to the base class. The callback from createCallback turns transport failures into a synthetic
 * 599 response and unsuccessful server answers into errors. Every failed ApiResponse goes to
 * apiErrorHandler before the subscriber receives the error.
 */
package velrato.android.common.data.api

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.errorhandling.ApiErrorHandler
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.http.HttpClient
import velrato.android.common.data.http.HttpRequest
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Response
import rx.Single
import rx.SingleSubscriber

/**
 * This HttpClient gives us the possibility to handle generic API responses.
 */
open class ApiClient @Inject constructor() : HttpClient<ApiResponse>() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler

    /**
     * Send a request.
     *
     * If this is a PUT, POST or DELETE request of an apple test account, fail with an api response with code 499.
     *
     * @param request [HttpRequest] holding all the information that is necessary for an API call
     * @return [ApiResponse] for successful API calls. [HttpError] for unsuccessful ones
     */
    override fun send(request: HttpRequest): Single<ApiResponse> {
        val isAppleTestAccount: Boolean = VelratoAppBase.prefs.hasTestAccount()
        // containsMatchIn matches anywhere in the method name, so PUT, POST and DELETE are caught
        // while GET passes through; the request is built here only when a test account exists.
        val isActionRequest: Boolean =
            isAppleTestAccount && "PUT|POST|DELETE".toRegex().containsMatchIn(request.build().method)

        if (isAppleTestAccount && isActionRequest) {
            val builtRequest = request.build()
            val apiResponse: ApiResponse =
                ApiResponse(
                    499,
                    resourceRetriever.getString(R.string.apple_test_account_action_unsupported_action),
                    "",
                    builtRequest.method,
                    builtRequest.url.toString()
                )
            // The handler sees the synthetic 499 response first, and the returned Single then
            // fails with it without any network call.
            apiErrorHandler.handleResponseError(apiResponse)
            val httpError: HttpError = HttpError(apiResponse)

            return Single.error<ApiResponse>(httpError)
        }
        return super.send(request)
    }

    override fun createCallback(subscriber: SingleSubscriber<in ApiResponse>): AsyncRequestCallback {
        return ApiRequestCallback(subscriber)
    }

    inner class ApiRequestCallback(val subscriber: SingleSubscriber<in ApiResponse>) :
        AsyncRequestCallback(subscriber) {

        public override fun onFailure(call: Call, e: IOException) {
            // The base handling runs first. Whatever the IOException was, the subscriber then gets
            // a 599 error carrying the server timeout text.
            super.onFailure(call, e)

            val apiResponse: ApiResponse =
                ApiResponse(
                    599,
                    resourceRetriever.getString(R.string.error_server_timeout),
                    "",
                    call.request().method,
                    call.request().url.toString()
                )
            apiErrorHandler.handleResponseError(apiResponse)
            val httpError: HttpError = HttpError(apiResponse)

            subscriber.onError(httpError)
        }

        public override fun onResponse(call: Call, response: Response) {
            // A failure while reading the body is treated like a transport failure, so the caller
            // gets the 599 error rather than a partial response.
            val body = try {
                response.body!!.string()
            } catch (e: IOException) {
                onFailure(call, e)
                return
            }
            val apiResponse: ApiResponse =
                ApiResponse(
                    response.code,
                    response.message,
                    body,
                    response.request.method,
                    response.request.url.toString()
                )
            // The body is closed only after its text has been copied into the ApiResponse.
            response.body!!.close()

            // isSuccess decides the outcome; on failure the handler runs before the subscriber's
            // onError.
            if (apiResponse.isSuccess) {
                subscriber.onSuccess(apiResponse)
            } else {
                apiErrorHandler.handleResponseError(apiResponse)
                subscriber.onError(HttpError(apiResponse))
            }
        }
    }
}
