/*
 * PUT request that sends a food definition JSON body. It targets "food/definition/<urlId>" when
 * the body has a urlId and plain "food/definition" otherwise. Subclasses append more segments to
 * this path.
 */
package velrato.android.common.domain.api.fooddefinition.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.fooddefinition.requestbody.FoodDefinitionJsonRequestBody
import org.json.JSONObject

open class FoodDefinitionApiRequestPut(val requestBody: FoodDefinitionJsonRequestBody?) :
    ApiRequestPut() {

    override fun getJsonBody(): JSONObject? {
        return requestBody
    }

    override fun getPath(): String {
        val urlId = requestBody?.urlId

        val uriBuilder = Uri.parse("food/definition").buildUpon()

        // A null body and an empty urlId both leave the path without an id segment.
        if (!urlId.isNullOrEmpty()) {
            uriBuilder.appendPath(urlId)
        }

        return uriBuilder.build().toString()
    }
}
