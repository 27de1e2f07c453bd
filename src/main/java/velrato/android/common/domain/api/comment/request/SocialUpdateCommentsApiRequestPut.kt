/*
 * Builds the PUT request that adds a comment to a social update. The update id goes into the path
 * and the comment text into a JSON body under the key comment.
 */
package velrato.android.common.domain.api.comment.request

import util.text.StringFormatter

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.logging.Logger

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class SocialUpdateCommentsApiRequestPut(val updateId: Long, val comment: String) : ApiRequestPut() {

    override fun getPath(): String = StringFormatter.format(arrayOf(updateId), 1, Locale.ENGLISH, "update/%s/comment", "java.lang.String.format(locale, format, *args)")

    override fun getJsonBody(): JSONObject {
            val jsonObject = JSONObject()
            try {
                // If the put fails, the error is recorded and an empty object is returned, so the
                // body carries no comment field.
                jsonObject.put("comment", comment)
            } catch (e: JSONException) {
                Logger.recordThrowable(e)
            }
            return jsonObject
        }
}
