package velrato.android.virtuagym.presentation.screen.coach.client.add.model

import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.db.client.ElriTecDataMapper
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.coaching.domain.model.client.ElriTecMapper
import velrato.android.common.domain.api.clubmember.request.ClubMemberApiRequestPost
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import velrato.android.common.extensions.ioToMainSingle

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
            .flatMap { response ->
                dataMapper.fromRemote(response.data, elriTec.clubId, true)
            }
            .flatMap { member ->
                Single.create<Int> { subscriber ->
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AddElriTecRemoteInteractorAssignCoachToMemberClosure1x1(
                            this@AddElriTecRemoteInteractor, elriTec, coachId, member.id, subscriber
                        )
                    )
                }
            }
            .ioToMainSingle()
    }
}
