/*
 * Handles back navigation and screen tracking for the coach onboarding screen. The activity
 * supplies a View, which must be assigned before onBackPressed or trackCurrentScreen runs, because
 * both read the current step from it. While isExplainerStep is set, back presses walk back through
 * the explainer pages. Otherwise a back press leaves onboarding from the first step or returns one
 * step.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity.OnboardingSteps
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachOnboardingPresenter @Inject
constructor() : ScreenPresenter() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var registerNewCoachBus: RegisterNewCoachBus

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    val compositeSubscription = CompositeSubscription()

    var isExplainerStep = false
    var explainerIndex = 0
    var stepCount = 0
    var isSurveyComplete = false

    lateinit var view: View

    interface View {
        fun getCurrentStep(): Int
        fun showPreviousStep()
        fun showLoading()
        fun showError()
        fun getExplainerCount(): Int
        fun showExplainerStep(index: Int)
        fun getStepIndex(): Int
        fun setStepIndex(index: Int)
        fun showSkipButton()
        fun hideSkipButton()
        fun getOnboardingSteps(): OnboardingSteps
        fun hideKeyboard()
        fun exitOnboarding()
        fun setProgress(stepNumber: Int, stepCount: Float)
        fun showSurveyStep()
        fun showClubInfoStep()
    }

    fun onBackPressed() {
        when {
            // On an explainer, a back press at index 0 does nothing: it neither exits nor reaches
            // the other branches. For example, explainerIndex 2 becomes 1 and that page is shown.
            isExplainerStep -> if (explainerIndex > 0) {
                explainerIndex--
                view.showExplainerStep(explainerIndex)
            }
            view.getCurrentStep() == 0 -> view.exitOnboarding()
            else -> view.showPreviousStep()
        }
    }

    fun trackCurrentScreen() {
        // Maps the view's current step to an analytics screen; every OnboardingSteps value not
        // listed here is reported as explainer step 4.
        val screen = when (view.getOnboardingSteps()) {
            OnboardingSteps.CLUB_INFO -> AnalyticsScreen.COACH_ONBOARDING_BASIC_INFO
            OnboardingSteps.SURVEY -> AnalyticsScreen.COACH_ONBOARDING_SURVEY
            OnboardingSteps.EXPLAINER_1 -> AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_1
            OnboardingSteps.EXPLAINER_2 -> AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_2
            OnboardingSteps.EXPLAINER_3 -> AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_3
            else -> AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_4
        }
        analyticsInteractor.trackScreen(screen)
    }
}
