/*
 * Builds the PUT for one portion of a food definition. The path is
 * food/definition/<urlId>/portion, with the portion's remote id appended when it passes the check
 * below, and the request body object is sent unchanged as the JSON body.
 */
package velrato.android.common.domain.api.foodportion.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.foodportion.requestbody.FoodPortionJsonRequestBody
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import org.json.JSONObject

class FoodPortionApiRequestPut(val requestBody: FoodPortionJsonRequestBody, val foodDefinition: FoodDefinition) : ApiRequestPut() {

    override fun getPath(): String {
            val uriBuilder = Uri.parse("food/definition")
                    .buildUpon()
                    .appendPath(foodDefinition.urlId)
                    .appendPath("portion")

            // For example, urlId "abc" with portionId 7 gives "food/definition/abc/portion/7",
            // while portionId 0 gives "food/definition/abc/portion".
            val portionId = requestBody.portionId

            // Only a portion that already has a remote id is addressed by that id
            if (portionId != 0 && portionId != 100) {
                uriBuilder.appendPath(portionId.toString())
            }

            return uriBuilder.build().toString()
        }

    override fun getJsonBody(): JSONObject = requestBody
}
