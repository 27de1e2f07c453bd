/*
 * Holds the injected credit API requester that the save closure calls to put credit changes.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.model

import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import javax.inject.Inject

class ClubMemberCreditEditInteractor @Inject constructor() {

    @Inject
    lateinit var requester: ClubMemberCreditApiRequester

}
