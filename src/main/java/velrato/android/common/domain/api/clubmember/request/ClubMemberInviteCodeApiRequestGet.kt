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
     * appendPath encodes its argument as one segment, so the slashes in "/invite/code" are escaped
     * rather than adding two segments.
     */
    override fun getPath() = Uri.parse(
        java.lang.String.format(
            "club/%s/member/%s",
            clubId,
            memberId
        )
    )
        .buildUpon()
        .appendPath("/invite/code")
        .build()
        .toString()

    override fun getApiVersion(): ApiRequest.Version = version

}
