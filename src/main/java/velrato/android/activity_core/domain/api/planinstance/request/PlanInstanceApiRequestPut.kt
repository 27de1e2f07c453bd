/*
 * Builds the PUT request for a plan instance. The path is plan/instance, with the remote id
 * appended when there is one, and the JSON body is the PlanInstanceJsonRequestBody passed in.
 */
package velrato.android.activity_core.domain.api.planinstance.request

import android.net.Uri
import velrato.android.activity_core.domain.api.planinstance.requestbody.PlanInstanceJsonRequestBody
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class PlanInstanceApiRequestPut(
    val requestBody: PlanInstanceJsonRequestBody,
    val planInstanceRemoteId: Long
) : ApiRequestPut() {

    override fun getPath(): String {
        val builder = Uri.parse("plan/instance").buildUpon()

        // A remote id of 0 means there is no id to append to the path
        if (planInstanceRemoteId != 0L) {
            builder.appendPath(planInstanceRemoteId.toString())
        }

        // The club id is read from preferences each time the path is built. For example, remote id
        // 42 gives plan/instance/42?act_as_club= followed by the primary club id.
        builder.appendQueryParameter("act_as_club", VelratoAppBase.prefs.getPrimaryClubId().toString())

        return builder.build().toString()
    }

    override fun getJsonBody(): JSONObject = requestBody
}
