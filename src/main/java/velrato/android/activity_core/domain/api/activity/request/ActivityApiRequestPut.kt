/*
 * Describes the edit request for one existing activity. The instance id becomes a path segment
 * after "activity", and the query parameters carry the primary club id plus the user's distance
 * and weight unit preferences. The request body is returned unchanged as the JSON body.
 */
package velrato.android.activity_core.domain.api.activity.request

import android.net.Uri
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonRequestBody
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.WeightUnit
import org.json.JSONObject

class ActivityApiRequestPut(var requestBody: ActivityJsonRequestBody, val activityInstanceId: Long) : ApiRequestPut() {

    override fun getPath(): String {
        val appBase = VelratoAppBase.prefs

        return Uri.parse("activity").buildUpon()
                .appendPath(activityInstanceId.toString())
                .appendQueryParameter("act_as_club", appBase.getPrimaryClubId().toString())
                .appendQueryParameter("distance_unit_type", if (appBase.getLengthUsesMetric()) DistanceUnit.KM.initial else DistanceUnit.MILES.initial)
                .appendQueryParameter("weight_unit_type", if (appBase.getWeightUsesMetric()) WeightUnit.KG.initial else WeightUnit.LBS.initial)
                .build().toString()
    }

    override fun getJsonBody(): JSONObject {
        return requestBody
    }
}
