/*
 * The success callback for loading the selected client. It stores the client on the presenter,
 * where sendInviteEmail's email check and the last-invite update read it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.coaching.domain.model.client.CoachClient

class ActivateCoachClientPresenterLoadSelectedClientSubscriptionClosure(
    private val presenter: ActivateCoachClientPresenter
) : (CoachClient) -> Unit {
    override fun invoke(coachClient: CoachClient) {
        presenter.coachClient = coachClient
    }
}
