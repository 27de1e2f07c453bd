/*
 * Sends a PUT to the fixed plan/definition path, with no id in it; the given
 * PlanDefinitionJsonRequestBody, already a JSONObject, is returned unchanged as the JSON body.
 */
package velrato.android.activity_core.domain.api.plandefinition.request.platform

import velrato.android.activity_core.domain.api.plandefinition.requestbody.PlanDefinitionJsonRequestBody
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class PlanDefinitionApiRequestPut(val requestBody: PlanDefinitionJsonRequestBody) : ApiRequestPut() {

    override fun getPath(): String {
        return "plan/definition"
    }

    override fun getJsonBody(): JSONObject {
        return requestBody
    }
}
