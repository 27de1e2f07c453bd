/*
 * Turns a PlanInstance into a JSON object when constructed, storing the user and plan definition
 * ids and the start and end dates in seconds.
 */
package velrato.android.activity_core.domain.api.planinstance.requestbody

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject

class PlanInstanceJsonRequestBody(planInstance: PlanInstance) : JSONObject() {

    init {
        try {
            put("user_id", planInstance.userId)
            put("plan_id", planInstance.remotePlanDefinitionId)
            put("start_date", planInstance.startDate.timeInSeconds)
            put("end_date", planInstance.endDate.timeInSeconds)
        } catch (e: JSONException) {
            // The error is logged and not rethrown, so any keys put before the failure stay and
            // the body may be partial.
            Logger.recordThrowable(e)
        }
    }
}
