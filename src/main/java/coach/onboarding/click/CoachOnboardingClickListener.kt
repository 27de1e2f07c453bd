package coach.onboarding.click

import android.view.View
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity

/**
 * Buttons of the coach onboarding: mode 0 is the cancel/back button, which cancels the
 * registration; any other mode asks for the registration's next step. The activity's bus
 * subscribers do the rest.
 */
class CoachOnboardingClickListener(private val activity: CoachOnboardingActivity, private val mode: Int = 0): View.OnClickListener {

    override fun onClick(view: View?) {
        // Null is emitted as the signal, so subscribers must accept a null value.
        when (mode) {
            0 -> RegisterNewCoachBus.sCancelRegistration.onNext(null)
            else -> RegisterNewCoachBus.sRequestNextStep.onNext(null)
        }
    }

}

class CoachOnboardingExplainerClickListener(private val activity: CoachOnboardingActivity): View.OnClickListener {

    override fun onClick(view: View?) {
        val presenter = activity.presenter
        // Each click shows one more step until explainerIndex reaches the view's step index; the
        // click after that opens home.
        if (presenter.explainerIndex != presenter.view.getStepIndex()) {
            presenter.view.showExplainerStep(++presenter.explainerIndex)
        }
        else {
            presenter.navigator.openHome()
        }
    }

}
