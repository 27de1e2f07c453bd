package velrato.android.virtuagym.presentation.screen.home.overview.model

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import hometabs.HomeScreenTabsStringHelper
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeEmptyFragment
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Builds the tabs of the home screen's bottom navigation from the club's features. The middle slot
 * is an empty tab under the navigation FAB.
 */
class HomeScreenTabsInteractor @Inject constructor() {

    @Inject lateinit var activity: Activity
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails

    var firstTab: BottomNavigationItem? = null
    var secondTab: BottomNavigationItem? = null
    var fabTab: BottomNavigationItem? = null

    /**
     * The community tab; null when the club has no community.
     */
    var thirdTab: BottomNavigationItem? = null
    var fourthTab: BottomNavigationItem? = null

    val allTabs: MutableList<BottomNavigationItem> = mutableListOf()

    /**
     * Rebuilds every tab with new fragments, so tabs follow the current club's features.
     */
    fun updateTabsList() {
        allTabs.clear()

        firstTab = if (clubFeatures.isCustomHomescreenEnabled()) {
            createTab(CustomHomeScreenFragment(), R.string.home_tab_home, R.drawable.ic_home)
        } else {
            createTab(HomeExploreFragment(), R.string.home_tab_explore, R.drawable.ic_nav_explore)
        }
        secondTab = createTab(HomeMyPlanFragment(), R.string.my_plan, R.drawable.ic_calendar)
        fabTab = createTab(HomeEmptyFragment(), R.string.home_tab_empty, null)
        thirdTab = if (clubFeatures.isCommunityEnabled()) {
            createTab(HomeCommunityFragment(), R.string.community, R.drawable.ic_nav_community)
        } else {
            null
        }
        fourthTab = createTab(HomeMeFragment(), R.string.me, R.drawable.ic_person)

        allTabs.add(firstTab!!)
        allTabs.add(secondTab!!)
        allTabs.add(fabTab!!)
        thirdTab?.let { allTabs.add(it) }
        allTabs.add(fourthTab!!)
    }

    private fun createTab(view: BottomNavigationItem.BottomNavItemView, titleRes: Int, iconRes: Int?): BottomNavigationItem {
        val title = HomeScreenTabsStringHelper.getStringResource(this, titleRes, "tab title")
        // The tab under the FAB has no icon; the served AHBottomNavigation (2.2.0) tints every item's icon, so
        // that tab gets an empty, transparent one.
        val drawable = iconRes?.let { ContextCompat.getDrawable(activity, it) } ?: ColorDrawable(Color.TRANSPARENT)
        return BottomNavigationItem(view, title, drawable, title, R.anim.bottom_bar_fade_in, R.anim.bottom_bar_fade_out)
    }
}
