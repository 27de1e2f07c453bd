/*
 * Describes a version 1 PUT that deactivates one club member, sent to the same
 * club/<clubId>/member/<memberId> path as the member update.
 */
package velrato.android.common.domain.api.clubmember.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class ClubMemberUnsubscribeApiRequestPut(
    private val clubId: Long,
    private val memberId: Long
) : ApiRequestPut() {

    private val version = ApiRequest.Version.V1

    override fun getPath() = String.format(
            "club/%s/member/%s",
            clubId,
            memberId
        )

    override fun getApiVersion(): ApiRequest.Version = version

    /**
     * A new object, {"active":0}, is built on each call.
     */
    override fun getJsonBody(): JSONObject = JSONObject().also {
        it.put("active", 0)
    }

}
