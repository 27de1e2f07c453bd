/*
 * Describes a PUT to the same support-access path as the GET request, carrying the club id in the
 * query string and the grant_access flag in a JSON body.
 */
package velrato.android.common.domain.api.supportaccess.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class SupportAccessApiRequestPut(
    val clubId: Long,
    val grantAccess: Boolean
) : ApiRequestPut() {
    override fun getJsonBody(): JSONObject {
        return JSONObject().apply {
            this.put("grant_access", grantAccess)
        }
    }

    override fun getPath(): String =  Uri.parse(String.format("user/current/support_access"))
        .buildUpon()
        .appendQueryParameter("club_id", clubId.toString())
        .build().toString()
}
