/*
 * Describes a PUT request that sends a food plan, held as a JSON body, to the "food/plan" path
 * through ApiRequestPut.
 */
package velrato.android.common.domain.api.foodplan.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.foodplan.requestbody.FoodPlanJsonRequestBody
import org.json.JSONObject

class FoodPlanApiRequestPut constructor(
    val requestBody: FoodPlanJsonRequestBody
) : ApiRequestPut() {

    override fun getJsonBody(): JSONObject {
        return requestBody
    }

    override fun getPath(): String {
        return "food/plan"
    }
}
