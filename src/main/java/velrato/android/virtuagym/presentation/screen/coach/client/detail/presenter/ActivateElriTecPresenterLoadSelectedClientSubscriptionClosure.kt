package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.coaching.domain.model.client.ElriTec

/**
 * Stores the loaded client on the presenter; sendInviteEmail reads it for the email check.
 */
class ActivateElriTecPresenterLoadSelectedClientSubscriptionClosure(
    private val presenter: ActivateElriTecPresenter
) : (ElriTec) -> Unit {
    override fun invoke(elriTec: ElriTec) {
        presenter.elriTec = elriTec
    }
}
