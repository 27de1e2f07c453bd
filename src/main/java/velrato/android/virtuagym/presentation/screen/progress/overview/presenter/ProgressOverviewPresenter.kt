/*
 * Holds the shared state for a two-tab progress screen: a flag for whether the body-composition
 * tab is selected, plus the view, navigator and analytics tracker. The view sets the flag before
 * calling trackScreen, which reports one of two screen names based on it.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class ProgressOverviewPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    /**
     * Must be assigned before anything reads it, since a lateinit property throws when read
     * unassigned.
     */
    lateinit var view: View

    /**
     * False stands for the metrics tab at index 0 and true for the body-composition tab at index
     * 1.
     */
    var showBodyComposition = false

    /**
     * Tracks either the body composition screen or the progress overview, depending on the selected tab.
     */
    fun trackScreen() {
        val screenName = if (showBodyComposition) {
            AnalyticsScreen.PROGRESS_BODY_COMPOSITION
        } else {
            AnalyticsScreen.PROGRESS_OVERVIEW
        }
        analyticsInteractor.trackScreen(screenName)
    }

    interface View {

        fun shouldShowBodyCompositionOnStart(): Boolean

        fun scrollToBodyComposition()

        fun hideEditMenu()

        fun showEditMenu()
    }
}
