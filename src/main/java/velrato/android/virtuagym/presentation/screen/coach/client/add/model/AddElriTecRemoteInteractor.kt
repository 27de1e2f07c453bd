package velrato.android.virtuagym.presentation.screen.coach.client.add.model

import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.db.client.ElriTecDataMapper
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.coaching.domain.model.client.ElriTecMapper
import velrato.android.common.domain.api.clubmember.request.ClubMemberApiRequestPost
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.data.api.requester.ApiRequester
import app.activitydefinition.MultiActionFunction
import rx.functions.FuncN

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rx.Single

class AddElriTecRemoteInteractor @Inject constructor() {

    @Inject lateinit var clubMemberRequester: ClubMemberRequester
    @Inject lateinit var clubMemberCoachesRequester: ClubMemberCoachesRequester
    @Inject lateinit var mapper: ElriTecMapper
    @Inject lateinit var dataMapper: ElriTecDataMapper

    /**
     * Emits 0 on success. Creating the member and assigning the coach are separate calls, so a
     * failed assignment leaves the created member on the server.
     */
    fun assignCoachToMember(elriTec: ElriTec, coachId: Long): Single<Int> {
        val body = mapper.toRequestBody(elriTec)
        return clubMemberRequester.sendRequest(ClubMemberApiRequestPost(elriTec.clubId, body))
            // The member id in the response is stored on the client before the coach is assigned.
            .flatMap { response -> MultiActionFunction(this, elriTec).call(response) as Single<*> }
            .flatMap {
                Single.create<Int> { subscriber ->
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AddElriTecRemoteInteractorAssignCoachToMemberClosure1x1(
                            this@AddElriTecRemoteInteractor, elriTec, coachId, elriTec.memberId!!, subscriber
                        )
                    )
                }
            }
            .ioToMainSingle()
    }

    /**
     * Posts each locally created client as a new club member through the given requester; the
     * member id the server gives back is stored on the client. No clients give an empty list.
     */
    fun addElriTec(clients: List<ElriTec>, requester: ApiRequester, showProgress: Boolean): Single<*> {
        val posts = clients.map { client ->
            requester.sendRequest(ClubMemberApiRequestPost(client.clubId, mapper.toRequestBody(client)))
                .flatMap { response -> MultiActionFunction(this, client).call(response) as Single<*> }
        }
        if (posts.isEmpty()) {
            return Single.just(emptyList<Any?>())
        }
        return Single.zip(posts, FuncN { results -> results.toList() })
    }
}
