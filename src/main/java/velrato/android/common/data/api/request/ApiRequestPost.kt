/*
 * Base for JSON POST requests: the subclass's body is logged unless its text contains password
 * anywhere, as key or value, and is then sent as JSON.
 */
package velrato.android.common.data.api.request

import velrato.android.logging.Logger
import org.json.JSONObject

abstract class ApiRequestPost : ApiRequest() {
    override fun initialize() {
        val jsonBody = getJsonBody()
        val soutput = jsonBody.toString()

        if(!soutput.contains("password")) {
            Logger.logWithTag(soutput, "Request Body")
            Logger.logWithTag("Request Body: $soutput", null)
        }

        method("POST", createJsonRequestBody(jsonBody))
    }

    abstract fun getJsonBody(): JSONObject?
}
