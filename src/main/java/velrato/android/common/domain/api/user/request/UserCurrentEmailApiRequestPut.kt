/*
 * Sends a UserCurrentJsonRequestBody as a PUT to "user/current/email", using the same body type as
 * the profile update but the email path.
 */
package velrato.android.common.domain.api.user.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.user.requestbody.UserCurrentJsonRequestBody
import org.json.JSONObject

class UserCurrentEmailApiRequestPut(
        private val mRequestBody: UserCurrentJsonRequestBody) : ApiRequestPut() {

    public override fun getJsonBody(): JSONObject = mRequestBody

    public override fun getPath(): String {
        return "user/current/email"
    }
}
