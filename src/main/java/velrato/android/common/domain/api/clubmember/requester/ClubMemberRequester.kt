package velrato.android.common.domain.api.clubmember.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.clubmember.request.ClubMemberApiRequestPut
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody
import rx.Single
import javax.inject.Inject

/**
 * Injected without arguments, so each instance depends only on what ApiRequester supplies.
 */
class ClubMemberRequester @Inject constructor() : ApiRequester() {

    /**
     * Sends the member body as a PUT scoped to both the club and the member, and emits the single
     * ApiResponse.
     */
    fun putClubMember(clubId: Long,
                      clubMemberId: Long,
                      requestBody: ClubMemberJsonRequestBody): Single<ApiResponse> {

        val request = ClubMemberApiRequestPut(clubId, clubMemberId, requestBody)
        return sendRequest(request)
    }
}
