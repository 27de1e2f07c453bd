package velrato.android.common.domain.api.clubmember.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet

class ClubMemberInviteCodeApiRequestGet(
    private val clubId: Long,
    private val memberId: Long
) : ApiRequestGet() {

    private val version = ApiRequest.Version.V1

    /**
     * appendPath encodes its argument as one segment, so "invite" and "code" are appended
     * separately to add two segments.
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
        .appendPath("code")
        .build()
        .toString()

    override fun getApiVersion(): ApiRequest.Version = version

}
