/*
 * Declares a presenter whose nested View contract lets it set silver, gold or diamond icons and
 * texts, start or stop confetti and show a dialog, with an injected interactor.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor

import javax.inject.Inject

class CoachMembershipConfirmationPresenter @Inject constructor() : Presenter() {

    /**
     * Lateinit, so reading it before a view is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    @Inject
    lateinit var interactor: CoachMembershipInteractor

    interface View {
        fun setSilverIcon()
        fun setSilverMembershipText()
        fun setGoldIcon()
        fun setGoldMembershipText()
        fun setDiamondIcon()
        fun setDiamondMembershipText()
        fun startConfetti()
        fun showDialog()
        fun stopConfetti()
    }

}
