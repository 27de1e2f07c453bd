/*
 * Turns the value arriving in an Rx chain into a request that connects the constructor's email and
 * password to the club member matching the given identifiers. It returns the presenter's requester
 * call, wrapped by RxJavaExtensionsUtils.ioToMainSingle. The presenter supplies both the CryptLib
 * and the requester.
 */
package app.cma.access

import velrato.android.common.domain.api.clubmember.request.ClubMemberConnectUserApiRequestPost
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.networking.api.auth.UserCredentials
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import rx.functions.Func1

import velrato.android.common.domain.model.club.member.ClubMemberIdentifier

// Builds the request that connects the user's credentials to a club membership
class ClubMemberConnectFunc(private val presenter: CmaCustomAccessPresenter, val identifiers: List<ClubMemberIdentifier>, val email: String, val password: String, val syncTags: Boolean) :
    Func1<Any?, Any?> {
    override fun call(value: Any?): Any? {
        val credentials = UserCredentials(email, password)
        // The !! throws NullPointerException if the presenter's cryptLib is still null, so it must
        // be set before this function runs.
        val cryptLib: CryptLib = presenter.cryptLib!!
        // The incoming value must be a non-null String; any other type, or null, throws
        // ClassCastException. Both the body and the request use the fixed CMA_CLUB_ID.
        val invitedClubMember = ClubMemberConnectUserJsonRequestBody(ClubMemberRequester.CMA_CLUB_ID, cryptLib, credentials.username, credentials.password, identifiers, syncTags,  value as String)
        // Add member to club
        return RxJavaExtensionsUtils.ioToMainSingle(presenter.clubMemberRequester.sendRequest(ClubMemberConnectUserApiRequestPost(ClubMemberRequester.CMA_CLUB_ID, invitedClubMember)))
    }
}
