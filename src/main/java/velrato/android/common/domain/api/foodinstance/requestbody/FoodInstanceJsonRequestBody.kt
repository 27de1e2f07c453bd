/*
 * JSON body for a food instance PUT. It is filled from the domain model once, at construction, and
 * all times are sent in seconds. A JSONException is logged, and the body keeps only the keys that
 * were put before it.
 */
package velrato.android.common.domain.api.foodinstance.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.logging.Logger
import org.json.JSONException

class FoodInstanceJsonRequestBody(
        foodInstance: FoodInstance
) : JsonObject() {

    /**
     * FoodInstanceApiRequestPut appends this id to its path only when it is greater than zero.
     */
    val instanceId = foodInstance.remoteId.toLong()

    init {
        try {
            put("food_id", foodInstance.foodDefinitionRemoteId)
            put("date", foodInstance._date.timeInSeconds)
            put("eattime", foodInstance.eatTime)
            put("eaten", foodInstance._eaten)
            put("portion_id", foodInstance.remotePortionId)
            put("weight", foodInstance._weight)
            put("amount", foodInstance.amount)
            // putOpt leaves out client_id when the client id is null, whereas put would remove the
            // key.
            putOpt("client_id", foodInstance.clientId)
            put("timestamp_edit", foodInstance.timestampEdit.timeInSeconds)
        } catch (e: JSONException) {
            Logger.recordThrowable(e)
        }
    }
}
