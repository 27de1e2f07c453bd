/*
 * Describes a version 1 POST creating a club member: the prebuilt member JSON goes to the club's
 * member path with a create_inactive_user flag.
 */
package velrato.android.common.domain.api.clubmember.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody
import org.json.JSONObject

class ClubMemberApiRequestPost(
    private val clubId: Long,
    private val requestBody: ClubMemberJsonRequestBody
) : ApiRequestPost() {

    private val version = ApiRequest.Version.V1

    /**
     * For clubId 12 this yields club/12/member?create_inactive_user=1.
     */
    override fun getPath() = Uri.parse(
        String.format(
            "club/%s/member", clubId
        )
    ).buildUpon().run {
        appendQueryParameter("create_inactive_user", "1")
        toString()
    }

    override fun getApiVersion(): ApiRequest.Version = version

    /**
     * Returns the same body instance on every call.
     */
    override fun getJsonBody(): JSONObject = requestBody

}
