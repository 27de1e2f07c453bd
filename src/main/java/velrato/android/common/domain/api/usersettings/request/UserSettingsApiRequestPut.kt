/*
 * Describes a PUT to the user settings path that sends the settings JSON as its body. It uses the
 * same optional club_id query as the GET but has no sync_from timestamp.
 */
package velrato.android.common.domain.api.usersettings.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.usersettings.requestbody.UserSettingsRequestBody

import org.json.JSONObject

class UserSettingsApiRequestPut(val requestBody: UserSettingsRequestBody, val clubId: Long) : ApiRequestPut() {
    override fun getPath(): String {
        val uri = Uri.parse("user/settings").buildUpon()

        // A club id of zero or below leaves the path as plain "user/settings".
        val uriWithClub = if (clubId > 0) {
            uri.appendQueryParameter("club_id", clubId.toString()).build().toString()
        } else {
            uri.build().toString()
        }

        return uriWithClub
    }

    override fun getApiVersion(): ApiRequest.Version {
        return ApiRequest.Version.V1
    }

    /**
     * The body object itself is returned, so anything put into it after construction is sent too.
     */
    override fun getJsonBody(): JSONObject? {
        return requestBody
    }
}
