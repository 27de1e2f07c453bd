package velrato.android.virtuagym.presentation.screen.coach.home.view

import android.app.Activity
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import javax.inject.Inject

class CoachHomeScreenTabsInteractor @Inject constructor() {

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Each tab is created once, the first time the home screen builds its tabs, and reused after
     * a club switch.
     */
    var clientListNavItem: BottomNavigationItem? = null
    var scheduleNavItem: BottomNavigationItem? = null
    var libraryNavItem: BottomNavigationItem? = null
    var accountNavItem: BottomNavigationItem? = null

    /**
     * This is a mutable list, so whoever fills it should avoid adding the same tab twice.
     */
    val navItems: MutableList<BottomNavigationItem> = mutableListOf()
}
