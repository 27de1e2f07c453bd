/*
 * Holds the coach home tab state shared with the activity: the tab items, the club the tabs were
 * built for, and the injected interactors. The activity, acting as its View, reads and writes
 * these fields in onResume and onTabSelected. It calls back into itself through view, which must
 * be set before onResume runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.view

import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import javax.inject.Inject

class CoachHomeNavigationPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var tabsInteractor: CoachHomeScreenTabsInteractor

    @Inject
    lateinit var coachIabInteractor: CoachIabInteractor

    lateinit var view: View

    var navigationItems = listOf<BottomNavigationItem>()

    var selectedTabId: Long = -1

    /**
     * The club the tabs were built for; -1 until they are built the first time.
     */
    var activeClubId: Long = -1

    interface View {

        fun setNavigationItems(navigationItems: List<BottomNavigationItem>)

        val isTabSelected: Boolean
        val isNavigationVisible: Boolean

        fun showClients()
        fun showCoachTab()
        fun showSchedule()
        fun hideNavigation()
        fun selectTab(index: Int)
        fun showMembershipPrompt()
        fun showLoading()
    }
}
