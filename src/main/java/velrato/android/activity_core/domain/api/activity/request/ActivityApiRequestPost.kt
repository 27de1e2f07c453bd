/*
 * Describes a request that sends an activity JSON body to the "activity" path, with the primary
 * club id as its only query parameter and, unlike the edit request, no id path segment.
 */
package velrato.android.activity_core.domain.api.activity.request

import android.net.Uri
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonRequestBody
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class ActivityApiRequestPost(val requestBody: ActivityJsonRequestBody) : ApiRequestPut() {

    override fun getPath(): String {
        return Uri.parse("activity").buildUpon()
                .appendQueryParameter("act_as_club", VelratoAppBase.prefs.getPrimaryClubId().toString())
                .build().toString()
    }

    /**
     * The body is returned as is, since ActivityJsonRequestBody is itself a JSONObject.
     */
    override fun getJsonBody(): JSONObject {
        return requestBody
    }
}
