/*
 * Builds the PUT request that sets whether the user likes a comment. The comment id goes into the
 * path and the like state into the JSON body.
 */
package velrato.android.common.domain.api.comment.request

import util.text.StringFormatter

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.logging.Logger

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class CommentLikeApiRequestPut(val commentId: Long, val liked: Boolean) : ApiRequestPut() {
    /**
     * The id is passed as a one-element array with count 1 for the single %s, together with a
     * fixed English locale rather than the device's.
     */
    override fun getPath(): String = StringFormatter.format(arrayOf(commentId), 1, Locale.ENGLISH, "comment/%s/like", "java.lang.String.format(locale, format, *args)")

    override fun getJsonBody(): JSONObject {
            val jsonObject = JSONObject()
            try {
                // The flag is sent as a number, so liked = true gives {"like":1}. If the put
                // fails, the error is recorded and the object is returned without the field.
                jsonObject.put("like", if (liked) 1 else 0)
            } catch (e: JSONException) {
                Logger.recordThrowable(e)
            }
            return jsonObject
        }
}
