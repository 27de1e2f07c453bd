package coach.onboarding.click

import android.view.View
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity

class CoachOnboardingClickListener(private val activity: CoachOnboardingActivity): View.OnClickListener {

    override fun onClick(view: View?) {
        activity.presenter.onSkipClicked()
        // Null is emitted as the signal, so subscribers must accept a null value.
        RegisterNewCoachBus.subject.onNext(null)
    }

}

class CoachOnboardingExplainerClickListener(private val activity: CoachOnboardingActivity): View.OnClickListener {

    override fun onClick(view: View?) {
        val presenter = activity.presenter
        // Each click shows one more step until explainerIndex reaches the view's step index; the
        // click after that opens home.
        if (presenter.explainerIndex != presenter.view.stepIndex) {
            presenter.view.showExplainerStep(++presenter.explainerIndex)
        }
        else {
            presenter.navigator.openHome()
        }
    }

}
