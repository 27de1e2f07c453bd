/*
 * Holds the club member requester, coach client mapper and user details, all set by field
 * injection after the @Inject constructor runs. It defines no behaviour of its own, so each field
 * is lateinit and throws if read before injection.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import javax.inject.Inject

class CoachClientActivationInteractor @Inject constructor() {

    @Inject
    lateinit var clubMemberRequester: ClubMemberRequester
    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper
    @Inject
    lateinit var userDetails: UserDetails
}
