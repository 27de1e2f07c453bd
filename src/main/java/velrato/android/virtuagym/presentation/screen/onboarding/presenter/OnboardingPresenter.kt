/*
 * Steps back through onboarding pages using a View interface: the presenter keeps no page state of
 * its own and asks the view for the current page each time it decides where to go. The view is a
 * lateinit property, so it must be assigned before updateScreen runs, or the first call throws.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class OnboardingPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    var timestamp: Long = 0

    lateinit var view: OnboardingPresenter.View

    /**
     * Page 1 is reset before it steps back, so page 0 is reached with cleared state. Page 0 shows
     * page one instead of going back further. Example: page 3 steps back with no reset.
     */
    fun updateScreen() {
        if (view.getCurrentPage() == 1) {
            view.resetState()
        }

        if (view.getCurrentPage() != 0) {
            view.showPreviousScreen()
        } else {
            view.showPageOne()
        }
    }

    interface View {
        fun getAnalyticsScreen(): AnalyticsScreen?
        fun showNextScreen()
        fun showPreviousScreen()
        fun resetState()
        fun getCurrentPage(): Int
        fun getPageCount(): Int
        fun showProgress()
        fun showError()
        fun finish()
        fun isOnboardingComplete(): Boolean
        fun showPageOne()
        fun showSkipDialog()
        fun getBreadCrumbFragment(): BreadCrumbFragment?
        fun showLoading()
    }
}
