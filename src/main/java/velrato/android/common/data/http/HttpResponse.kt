package velrato.android.common.data.http

import android.text.TextUtils
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.logging.Logger

/**
 * An HTTP response that contains a status code, status message and response body.
 */
open class HttpResponse(
        val responseStatusCode: Int,
        val responseStatusMessage: String,
        val responseBody: String,
        val requestMethod: String,
        val requestUrl: String
) {
    companion object {

        /**
         * Negative, so it can never collide with a real HTTP status code.
         */
        const val CODE_IO_ERROR = -4
    }

    /**
     * Get the HTTP status code or `CODE_IO_ERROR`.
     *
     * @return the HTTP status code or `CODE_IO_ERROR`
     */
    val statusCode: Int
        get() = when {
            // Zero or negative codes, for example -1 when no response arrived, are all reported as
            // CODE_IO_ERROR (-4).
            responseStatusCode <= 0 -> CODE_IO_ERROR
            else -> responseStatusCode
        }

    /**
     * Get the HTTP status message.
     *
     * @return the HTTP status message
     */
    val statusMessage: String
        get() = when {
            TextUtils.isEmpty(responseStatusMessage) -> "No statusMessage in result"
            else -> responseStatusMessage
        }

    /**
     * Return whether there was an auth failure in this result.
     *
     * @return `true` if there was an auth failure, `false` otherwise
     */
    val isAuthFailure: Boolean
        get() {
        // Besides 401 and 403, the nonstandard codes 450, 427 and 428 are also treated as auth
        // failures.
        return responseStatusCode == 401 || responseStatusCode == 403 || responseStatusCode == 450 || responseStatusCode == 427 || responseStatusCode == 428
    }

    /**
     * Return whether the request succeeded.
     *
     * @return `true` if the request succeeded, `false` otherwise
     */
    val isSuccess: Boolean
        get() {
        // Any 2xx counts, for example 204 with an empty body; redirects in the 3xx range do not.
        return responseStatusCode in 200..299
    }

    /**
     * Log specific error information related to this result.
     */
    fun logError() {
        Logger.recordThrowable(HttpError(this))
    }
}
