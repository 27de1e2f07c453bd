/*
 * Wraps a UserCurrentJsonRequestBody as the JSON body of a PUT to the fixed path "user/current";
 * getJsonBody returns the body object that was passed in.
 */
package velrato.android.common.domain.api.user.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.user.requestbody.UserCurrentJsonRequestBody
import org.json.JSONObject

class UserCurrentApiRequestPut(
        private val requestBody: UserCurrentJsonRequestBody) : ApiRequestPut() {

    public override fun getJsonBody(): JSONObject = requestBody

    public override fun getPath(): String {
        return "user/current"
    }
}
