/*
 * Sends coach clients created on the device to the server as club members. assignCoachToMember
 * posts one client, runs MultiActionFunction on the response, then assigns the coach inside an IO
 * coroutine bridged back into Rx through Single.create. addCoachClient builds one post per client
 * with a requester supplied by the caller and zips them into one Single of results. Both methods
 * depend on the four injected fields being set.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.model

import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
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

class AddCoachClientRemoteInteractor @Inject constructor() {

    @Inject lateinit var clubMemberRequester: ClubMemberRequester
    @Inject lateinit var clubMemberCoachesRequester: ClubMemberCoachesRequester
    @Inject lateinit var mapper: CoachClientMapper
    @Inject lateinit var dataMapper: CoachClientDataMapper

    /**
     * Emits 0 once the coach is assigned; a failure in the post, the response step or the assign
     * call arrives as an error instead.
     */
    fun assignCoachToMember(coachClient: CoachClient, coachId: Long): Single<Int> {
        val body = mapper.toRequestBody(coachClient)
        return clubMemberRequester.sendRequest(ClubMemberApiRequestPost(coachClient.clubId, body))
            // The member id in the response is stored on the client before the coach is assigned.
            .flatMap { response -> MultiActionFunction(this, coachClient).call(response) as Single<*> }
            .flatMap {
                // The closure calls onSuccess or onError on this subscriber. memberId!! is read
                // here, after the response step, so it throws if that step left it null.
                Single.create<Int> { subscriber ->
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AddCoachClientRemoteInteractorAssignCoachToMemberClosure1x1(
                            this@AddCoachClientRemoteInteractor, coachClient, coachId, coachClient.memberId!!, subscriber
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
    fun addCoachClient(clients: List<CoachClient>, requester: ApiRequester, showProgress: Boolean): Single<*> {
        // One request Single per client, in the same order as clients.
        val posts = clients.map { client ->
            requester.sendRequest(ClubMemberApiRequestPost(client.clubId, mapper.toRequestBody(client)))
                .flatMap { response -> MultiActionFunction(this, client).call(response) as Single<*> }
        }
        if (posts.isEmpty()) {
            return Single.just(emptyList<Any?>())
        }
        // zip keeps the order of clients, so three clients give a three-element list; if any
        // single post fails, the whole Single fails.
        return Single.zip(posts, FuncN { results -> results.toList() })
    }
}
