/*
 * Removes a coach client in two chained steps. unsubscribe asks the server to unsubscribe the club
 * member, and deleteCoachClient then deletes the client locally. Callers find the client through
 * coachClientRepository and run the steps in that order, as the account presenter does. All three
 * collaborators are injected fields, so nothing here works before injection.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.model

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.client.operation.DeleteCoachClientsByLocalId
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.api.clubmember.request.ClubMemberUnsubscribeApiRequestPut
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import javax.inject.Inject
import rx.Single

class CoachClientUnsubscribeInteractor @Inject constructor() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var clubMemberRequester: ClubMemberRequester
    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    fun deleteCoachClient(coachClient: CoachClient): Single<Int> {
        // asSingle resolves with the mapper as receiver; the presenter treats an emitted Int above
        // zero as success.
        return coachClientDataMapper.run { DeleteCoachClientsByLocalId(listOf(coachClient)).asSingle() }
    }

    fun unsubscribe(coachClient: CoachClient): Single<CoachClient> {
        // Without a member id no request is sent and the same client passes straight through; the
        // !! below relies on this check.
        if (coachClient.hasMemberId()) {
            return clubMemberRequester
                .sendRequest(ClubMemberUnsubscribeApiRequestPut(coachClient.clubId, coachClient.memberId!!))
                .map { coachClient }
        }
        return Single.just(coachClient)
    }
}
