package velrato.android.common.data.api.errorhandling

import velrato.android.common.data.http.HttpResponse

/**
 * The throwable's message and body both return the response status message, not the body.
 */
class HttpError(val response : HttpResponse) : Throwable(response.statusMessage) {
    val body : String
        get() = response.statusMessage

    val isNotFound : Boolean
        get() {
            val code = response.statusCode
            // Both 404 and 420 count as not found.
            return (code == 404) || (code == 420)
        }

    /** A 4xx answer: the server refused the request as it was sent. */
    fun isClientError(): Boolean = response.statusCode in 400..499
}
