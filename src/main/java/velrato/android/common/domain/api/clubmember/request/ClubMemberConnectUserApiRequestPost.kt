/*
 * Describes a version 1 POST that sends the connect-user body to the club's activate_user path;
 * that body's payload is already encrypted when the body is constructed.
 */
package velrato.android.common.domain.api.clubmember.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody
import org.json.JSONObject

class ClubMemberConnectUserApiRequestPost(
    private val clubId: Long,
    private val requestBody: ClubMemberConnectUserJsonRequestBody
) : ApiRequestPost() {

    private val version = ApiRequest.Version.V1

    /**
     * For clubId 12 the path is club/12/member/activate_user, with no query string.
     */
    override fun getPath() = String.format(
        "club/%s/member/activate_user",
        clubId
    )

    override fun getApiVersion(): ApiRequest.Version = version

    override fun getJsonBody(): JSONObject = requestBody

}
