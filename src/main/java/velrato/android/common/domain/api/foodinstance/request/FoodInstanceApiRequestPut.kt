package velrato.android.common.domain.api.foodinstance.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.foodinstance.requestbody.FoodInstanceJsonRequestBody
import org.json.JSONObject

// PUT request for a food instance; its id is appended to the path when greater than zero.
class FoodInstanceApiRequestPut(
        val requestBody: FoodInstanceJsonRequestBody
) : ApiRequestPut() {

    /**
     * A remoteId of zero or less means the instance has no server id yet, so the PUT targets the
     * collection path instead of an item.
     */
    override fun getPath(): String {
        val instanceId = requestBody.instanceId
        val builder = Uri.parse("food").buildUpon()
        if (instanceId > 0) {
            builder.appendPath(instanceId.toString())
        }
        return builder.build().toString()
    }

    override fun getJsonBody(): JSONObject = requestBody
}
