/*
 * Describes a PUT that follows or unfollows a user on behalf of a club: getPath puts the user id
 * in the path and the club id in the query, and getJsonBody carries the choice.
 */
package velrato.android.common.domain.api.userprofile.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.logging.Logger

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class UserProfileFollowApiRequestPut(val remoteUserId: Int, val follow: Boolean, val clubId: Long) : ApiRequestPut() {

    override fun getPath(): String {
        val path = String.format(Locale.ENGLISH, "user/%s/follow", remoteUserId)
        val builder = Uri.parse(path).buildUpon()
        builder.appendQueryParameter("act_as_club", clubId.toString())
        return builder.build().toString()
    }

    override fun getJsonBody(): JSONObject {
        val jsonObject = JSONObject()
        try {
            // The choice is sent as 1 or 0, not as a JSON boolean.
            jsonObject.put("follow", if (follow) 1 else 0)
        } catch (e: JSONException) {
            // On failure the error is logged and an empty object is still returned.
            Logger.recordThrowable(e)
        }
        return jsonObject
    }
}
