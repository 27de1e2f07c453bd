package coachregister

import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.CoachOnboardingPresenter
import rx.functions.Action1

// Onboarding callbacks; mode 0 goes back, any other mode moves to the first survey step.
class CoachOnboardingAction(val presenter: CoachOnboardingPresenter, val mode: Int) : Action1<Any?> {
    /**
     * Non-zero modes reset the flow to step index 0 of the survey, with the skip button hidden.
     */
    override fun call(arg: Any?) {
        when (mode) {
            0 -> presenter.onBackPressed()
            else -> {
                // Set before the view calls so the presenter's state already reads as explainer
                // step while the survey is shown.
                presenter.isExplainerStep = true
                presenter.view.hideSkipButton()
                presenter.view.showSurveyStep()
                presenter.view.setStepIndex(0)
            }
        }
    }
}
