/*
 * Base for JSON PUT requests: the subclass's body is logged unless its text contains password
 * anywhere, then sent; a null body goes as the text null.
 */
package velrato.android.common.data.api.request

import velrato.android.logging.Logger
import org.json.JSONObject

abstract class ApiRequestPut : ApiRequest() {
    override fun initialize() {
        val jsonBody = getJsonBody()
        val soutput = jsonBody.toString()

        if(!soutput.contains("password")) {
            Logger.logWithTag(soutput, "Request Body")
            Logger.logWithTag("Request Body: $soutput", null)
        }

        val body = createJsonRequestBody(jsonBody)
        method("PUT", body)
    }

    abstract fun getJsonBody(): JSONObject?
}
