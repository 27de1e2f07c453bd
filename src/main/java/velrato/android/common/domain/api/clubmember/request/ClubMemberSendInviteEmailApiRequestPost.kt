/*
 * Describes a version 1 POST asking the server to email an invite to one club member, who is
 * addressed by path, e.g. club/12/member/34/invite for clubId 12 and memberId 34; the body only
 * names the action.
 */
package velrato.android.common.domain.api.clubmember.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPost
import org.json.JSONObject

class ClubMemberSendInviteEmailApiRequestPost(
    private val clubId: Long,
    private val memberId: Long
) : ApiRequestPost() {

    private val version = ApiRequest.Version.V1

    /**
     * As with the invite code request, "invite" is appended through appendPath as a
     * single segment.
     */
    override fun getPath() = Uri.parse(
        java.lang.String.format(
            "club/%s/member/%s",
            clubId,
            memberId
        )
    )
        .buildUpon()
        .appendPath("invite")
        .build()
        .toString()

    override fun getApiVersion(): ApiRequest.Version = version

    /**
     * Builds a new object on each call, serializing as {"action":"send_invite_email"}.
     */
    override fun getJsonBody(): JSONObject = JSONObject().also {
        it.put("action", "send_invite_email")
    }

}
