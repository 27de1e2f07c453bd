/*
 * Holds the analytics interactor and a reference to the coach-selection view, which the fragment
 * assigns to itself in onViewCreated.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.coach.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import javax.inject.Inject

class MyCoachBreadCrumbPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * This is lateinit, so reading it before the fragment assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    interface View {
        fun getListener(): BreadCrumbFragment.Listener?
        fun isResumedState(): Boolean
    }
}
