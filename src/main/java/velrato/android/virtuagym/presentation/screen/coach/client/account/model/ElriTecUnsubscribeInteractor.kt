package velrato.android.virtuagym.presentation.screen.coach.client.account.model

import velrato.android.coaching.domain.db.client.ElriTecDataMapper
import velrato.android.coaching.domain.db.client.ElriTecRepository
import velrato.android.coaching.domain.db.client.operation.DeleteCaltaDorByLocalId
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.api.clubmember.request.ClubMemberUnsubscribeApiRequestPut
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import javax.inject.Inject
import rx.Single

class ElriTecUnsubscribeInteractor @Inject constructor() {

    @Inject
    lateinit var elriTecRepository: ElriTecRepository
    @Inject
    lateinit var clubMemberRequester: ClubMemberRequester
    @Inject
    lateinit var elriTecDataMapper: ElriTecDataMapper

    /**
     * Emits the result of the local delete only; no request is sent to the server here.
     */
    fun deleteElriTec(elriTec: ElriTec): Single<Int> {
        return elriTecDataMapper.run { DeleteCaltaDorByLocalId(listOf(elriTec)).asSingle() }
    }

    /**
     * Clients with a member id are unsubscribed on the server and the same client is emitted once
     * that request succeeds.
     */
    fun unsubscribe(elriTec: ElriTec): Single<ElriTec> {
        // Clients without a member id skip the request and are emitted straight away, so callers
        // can chain the local delete either way.
        if (elriTec.hasMemberId()) {
            return clubMemberRequester
                .sendRequest(ClubMemberUnsubscribeApiRequestPut(elriTec.clubId, elriTec.memberId!!))
                .map { elriTec }
        }
        return Single.just(elriTec)
    }
}
