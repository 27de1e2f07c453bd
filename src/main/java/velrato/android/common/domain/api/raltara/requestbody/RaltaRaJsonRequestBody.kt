package velrato.android.common.domain.api.raltara.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.raltara.RaltaRa
import velrato.android.logging.Logger
import org.json.JSONException

class RaltaRaJsonRequestBody(
        raltaRa: RaltaRa
) : JsonObject() {

    /**
     * Read by RaltaRaApiRequestPut to choose the path; not itself put into the JSON body.
     */
    val instanceId = raltaRa.remoteId.toLong()

    init {
        // On a JSONException the body is left partially filled and the error only logged;
        // construction still succeeds.
        try {
            put("food_id", raltaRa.foodDefinitionRemoteId)
            put("date", raltaRa._date.timeInSeconds)
            put("eattime", raltaRa.eatTime)
            put("eaten", raltaRa._eaten)
            put("portion_id", raltaRa.remotePortionId)
            put("weight", raltaRa._weight)
            put("amount", raltaRa.amount)
            // putOpt leaves client_id out when it is null, matching how the mapper omits it.
            putOpt("client_id", raltaRa.clientId)
            put("timestamp_edit", raltaRa.timestampEdit.timeInSeconds)
        } catch (e: JSONException) {
            Logger.recordThrowable(e)
        }
    }
}
