/*
 * Disconnects the currently selected coach client and returns without doing anything if none is
 * selected. For a client with a member id, it first calls unassignMemberFromCoach and then deletes
 * the client locally. An exception from that call propagates before the delete runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.model

import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.client.operation.DeleteCoachClientsByLocalId
import velrato.android.common.VelratoAppBase
import javax.inject.Inject

class CoachClientDisconnectInteractor @Inject constructor() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var clubMemberCoachesRequester: ClubMemberCoachesRequester
    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    suspend fun disconnect() {
        val selectedClient = coachClientRepository.findSelectedAsync() ?: return
        if (selectedClient.hasMemberId()) {
            // Falls back to 0 when no member.member_id preference is stored, and that 0 is then
            // passed as the third argument.
            val loggedInMemberId = VelratoAppBase.prefs.preferences.getLong("member.member_id", 0L)
            clubMemberCoachesRequester.unassignMemberFromCoach(selectedClient.clubId, selectedClient.memberId!!, loggedInMemberId)
        }
        // Deletes only the selected client, wrapped in a one-element list.
        coachClientDataMapper.run { DeleteCoachClientsByLocalId(listOf(selectedClient)).execute() }
    }
}
