/*
 * Sends the given settings to the same path the GET reads. The model is serialized with
 * LoganSquare and nested as {"user_privacy_settings": {...}}, the same key the response mapper
 * reads.
 */
package velrato.android.common.domain.api.userprivacy.request

import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import org.json.JSONObject

class UserPrivacyApiRequestPut(val model: UserPrivacyJsonModel) : ApiRequestPut() {

    override fun getJsonBody(): JSONObject {
        val json = JSONObject()
        json.put("user_privacy_settings", JSONObject(LoganSquare.serialize(model)))
        return json
    }

    override fun getPath(): String {
        return "user/current/privacy"
    }
}
