/*
 * Builds the PUT request that sends a UserJsonRequestBody to the "user" path. A query flag is
 * added only when the welcome email should be suppressed.
 */
package velrato.android.common.domain.api.user.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.user.requestbody.UserJsonRequestBody
import org.json.JSONObject

open class UserApiRequestPut(
        private val requestBody: UserJsonRequestBody,
        private val sendWelcomeEmail: Boolean,
) : ApiRequestPut() {

    public override fun getJsonBody(): JSONObject = requestBody

    public override fun getPath(): String {
        val uri: Uri.Builder = Uri.parse("user").buildUpon()

        // With sendWelcomeEmail true the path stays "user"; with false it becomes
        // "user?send_welcome_email=0".
        if (!sendWelcomeEmail) {
            // Explicitly disable the welcome email
            uri.appendQueryParameter("send_welcome_email", "0")
        }

        return uri.build().toString()
    }
}
