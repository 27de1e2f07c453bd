/*
 * Builds the POST request that uploads one activity's heart rate values. It takes the activity id
 * from the body for the path and sends the body itself as the JSON payload.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.request

import android.net.Uri

import velrato.android.activity_core.domain.api.activityheartratesession.requestbody.ActivityHeartRateSessionJsonRequestBody
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestPost

import org.json.JSONObject

class ActivityHeartRateSessionApiRequestPost(
    val requestBody: ActivityHeartRateSessionJsonRequestBody
) : ApiRequestPost() {

    override fun getPath(): String {
        val actAsClub = VelratoAppBase.prefs.getPrimaryClubId()
        // The primary club id is always sent as act_as_club.
        return Uri.parse("activity/" + requestBody.activityRemoteId + "/heart_rate")
            .buildUpon().appendQueryParameter("act_as_club", actAsClub.toString() + "").build().toString()
    }

    /**
     * The body is already a JSONObject, so it is returned directly with no further conversion.
     */
    override fun getJsonBody(): JSONObject = requestBody
}
