/*
 * Describes a PUT that likes or unlikes a user, with the user id in the path and the choice in a
 * JSON body; unlike the follow request it adds no club query parameter.
 */
package velrato.android.common.domain.api.userprofile.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.logging.Logger

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class UserProfileLikeApiRequestPut(
        val remoteUserId: Int,
        val like: Boolean
) : ApiRequestPut() {

    override fun getPath(): String {
        return String.format(Locale.ENGLISH, "user/%s/like", remoteUserId)
    }

    override fun getJsonBody(): JSONObject {
        val jsonObject = JSONObject()
        try {
            // The choice is sent as 1 or 0; on a JSONException the error is logged and an empty
            // object is returned.
            jsonObject.put("like", if (like) 1 else 0)
        } catch (e: JSONException) {
            Logger.recordThrowable(e)
        }

        return jsonObject
    }
}
