/*
 * Completes the connect request started from a QR scan. An unsuccessful api response in kind 0, or
 * an HttpError in the error kind, has its JSON body read for redirect_uri, which is shown together
 * with the status message. The subscriber then receives onSuccess(null) in both branches. JSON
 * parse failures are only logged, so a malformed body does not turn into a subscriber error.
 */
package scanner.result

import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerLfConnectDelegate
import org.json.JSONException
import org.json.JSONObject
import rx.SingleSubscriber
import rx.functions.Action1

/** Kind 0 handles the api response, any other kind handles the error of the request. */
class QrLfConnectAction(
    @JvmField val delegate: QrScannerLfConnectDelegate,
    @JvmField val subscriber: SingleSubscriber<in Nothing?>,
    @JvmField val kind: Int
) : Action1<Any?> {
    override fun call(result: Any?) {
        when (kind) {
            0 -> {
                val apiResponse = result as ApiResponse
                // A successful response skips the message and goes straight to onSuccess.
                if (!apiResponse.isSuccess) {
                    try {
                        val body = JSONObject(apiResponse.responseBody)
                        // getString throws JSONException when the key is missing, which skips the
                        // message entirely.
                        val redirectUri = body.getString("redirect_uri")
                        val message = apiResponse.statusMessage
                        delegate.showLfConnectError(message, redirectUri)
                    } catch (e: JSONException) {
                        Logger.recordThrowable(e)
                    }
                }

                subscriber.onSuccess(null)
            }
            else -> {
                try {
                    // Errors that are not an HttpError show nothing, yet still end in onSuccess.
                    if (result is HttpError) {
                        val body = JSONObject(result.response.responseBody)
                        val redirectUri = body.getString("redirect_uri")
                        val message = result.response.statusMessage
                        delegate.showLfConnectError(message, redirectUri)
                    }
                } catch (e: JSONException) {
                    Logger.recordThrowable(e)
                }

                subscriber.onSuccess(null)
            }
        }
    }
}
