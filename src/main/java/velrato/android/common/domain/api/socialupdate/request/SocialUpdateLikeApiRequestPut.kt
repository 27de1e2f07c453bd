/*
 * Describes a PUT to update/<id>/like whose JSON body sends the like flag as 1 or 0 instead of a
 * boolean.
 */
package velrato.android.common.domain.api.socialupdate.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.logging.Logger

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Updates the like status for a [SocialUpdate].
 */
class SocialUpdateLikeApiRequestPut(private val socialUpdateId: Int, val like: Boolean) : ApiRequestPut() {

    override fun getPath(): String = String.format(Locale.ENGLISH, "update/%s/like", socialUpdateId)

    // Build JSON body
    override fun getJsonBody(): JSONObject {

            val jsonObject = JSONObject()
            try {
                jsonObject.put("like", if (like) 1 else 0)
            } catch (e: JSONException) {
                // The exception is only recorded, so the body is then returned without a like key.
                Logger.recordThrowable(e)
            }

            return jsonObject
        }
}
