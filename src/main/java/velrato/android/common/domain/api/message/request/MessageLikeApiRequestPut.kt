/*
 * Builds a PUT request that sets or clears the like on one message. The message id goes into the
 * path and the flag goes into the JSON body.
 */
package velrato.android.common.domain.api.message.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class MessageLikeApiRequestPut(
    private val remoteMessageId: Int,
    private val like: Boolean,
) : ApiRequestPut() {

    override fun getPath(): String {
        return String.format(Locale.ENGLISH, "message/%s/like", remoteMessageId)
    }

    override fun getJsonBody(): JSONObject {
        val json = JSONObject()

        try {
            // The flag is sent as the number 1 or 0, not as a JSON boolean. If put throws, the
            // error is logged and the empty object is still returned.
            json.put("like", if (like) 1 else 0)
        } catch (exception: JSONException) {
            Logger.recordThrowable(exception)
        }

        return json
    }
}
