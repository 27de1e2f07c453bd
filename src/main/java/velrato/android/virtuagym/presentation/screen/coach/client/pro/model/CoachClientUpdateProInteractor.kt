/*
 * Changes a coach client's pro status and sends it to the server. removeProStatus edits the client
 * in place and sends it through requestProUpdate, which builds a club-member request body and
 * issues a PUT. saveProStatus is a separate step that writes the client through the local data
 * mapper. The three mappers and the requester are field-injected, so they must be injected before
 * any method is called.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.model

import rxfuncs.ApiResultMapper
import rxfuncs.CoachClientPassthroughFunc
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import javax.inject.Inject
import rx.Single

class CoachClientUpdateProInteractor @Inject constructor() {
    @Inject
    lateinit var clubMemberRequester: ClubMemberRequester
    @Inject
    lateinit var coachClientMapper: CoachClientMapper
    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    /**
     * The client object is changed before the request is made, so the caller's instance carries
     * the cleared pro fields even if the request later fails.
     */
    fun removeProStatus(client: CoachClient): Single<CoachClient> {
        client.isPro = false
        client.proStart = null
        client.proEnd = Timestamp.now()
        client.modified = Timestamp.now()


        // The emitted value is cast to CoachClient, so the passthrough function must produce a
        // CoachClient or the Single fails with ClassCastException.
        return requestProUpdate(client).map(CoachClientPassthroughFunc(client, 1)).map { it as CoachClient }
    }

    fun saveProStatus(client: CoachClient): Single<Boolean> {
        // Emits a Boolean once the local update finishes, and the result is cast to Boolean.
        return coachClientDataMapper.update(client).map(ApiResultMapper.ALWAYS_TRUE_A).map { it as Boolean }
    }

    /**
     * Builds the PUT body from the client's pro fields and returns the requester's Single without
     * subscribing to it.
     */
    fun requestProUpdate(client: CoachClient): Single<ApiResponse> {
        var isPro: Boolean? = null
        var proStart: Timestamp? = null
        var proEnd: Timestamp? = null

        // Pro fields are only sent for clients that have a member id.
        if (client.hasMemberId()) {
            isPro = client.isPro
            proStart = client.proStart
            proEnd = client.proEnd
        }

        val requestBody = ClubMemberJsonRequestBody(
            isPro = isPro,
            proStart = proStart,
            proEnd = proEnd
        )

        // memberId must be non-null here, because the !! throws NullPointerException while the
        // request is being built.
        return clubMemberRequester.putClubMember(client.clubId, client.memberId!!, requestBody)
    }
}
