package velrato.android.common.domain.api.clubmember.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.clubmember.request.ClubMemberApiRequestPut
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody
import rx.Single
import velrato.android.common.domain.api.clubmember.request.ClubMemberConnectUserApiRequestPost
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import velrato.android.common.injection.CommonInjector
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

    /**
     * Connects the account with these credentials to the club membership the identifiers name
     * (the body is encrypted with the club's key). For a public club the account already exists
     * and is connected; otherwise it is created with the membership.
     */
    fun connectClubMember(identifiers: List<ClubMemberIdentifier>,
                          email: String,
                          password: String,
                          isPublicClub: Boolean,
                          ipAddress: String,
                          clubId: Long = CMA_CLUB_ID): Single<ApiResponse> {
        // Fails with NullPointerException when the platform offers no cipher for CryptLib.
        val cryptLib = CommonInjector.getApplicationComponent().cryptLib()!!
        val body = ClubMemberConnectUserJsonRequestBody(clubId, cryptLib, email, password, identifiers, isPublicClub, ipAddress)
        return sendRequest(ClubMemberConnectUserApiRequestPost(clubId, body))
    }

    companion object {
        /**
         * The club whose members log in through the custom (CMA) access screens.
         */
        const val CMA_CLUB_ID = 12633L
    }
}
