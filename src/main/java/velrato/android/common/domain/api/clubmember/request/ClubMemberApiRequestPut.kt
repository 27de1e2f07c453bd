/*
 * Describes a version 1 PUT that updates one member of a club, sending the same member JSON body
 * type that the create request uses.
 */
package velrato.android.common.domain.api.clubmember.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody
import org.json.JSONObject

/**
 * The member update goes out as a PUT to the member's path.
 */
class ClubMemberApiRequestPut(
    private val clubId: Long,
    private val memberId: Long,
    private val requestBody: ClubMemberJsonRequestBody
) : ApiRequestPut() {

    private val version = ApiRequest.Version.V1

    /**
     * For clubId 12 and memberId 34 the path is club/12/member/34, which the unsubscribe request
     * also targets.
     */
    override fun getPath() = String.format(
        "club/%s/member/%s",
        clubId,
        memberId
    )

    override fun getApiVersion(): ApiRequest.Version = version

    override fun getJsonBody(): JSONObject = requestBody

}
