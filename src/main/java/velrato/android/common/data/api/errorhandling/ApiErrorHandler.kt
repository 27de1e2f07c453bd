/*
 * Logs the method, URL, status code and body of a failed API response, then sets an account error
 * flag in preferences if the response reports an authentication failure.
 */
package velrato.android.common.data.api.errorhandling

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.logging.Logger
import javax.inject.Inject

class ApiErrorHandler @Inject constructor() {

    fun handleResponseError(response: ApiResponse) {
        // Log about this error for debugging purposes.
        Logger.logWithTag(response.requestMethod, "Request Method")
        Logger.logWithTag(response.requestUrl, "Request URL")
        Logger.logWithTag("" + response.statusCode, "Response StatusCode")
        Logger.logWithTag(response.responseBody, "Response Body")
        response.logError()

        // Only auth failures set the flag; all other errors are only logged.
        if (response.isAuthFailure) {
            VelratoAppBase.prefs.putBoolean("acount_error", true)
        }
    }
}
