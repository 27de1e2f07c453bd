/*
 * Tab listener for the activity's TabLayout that tints a tab's icon by position: the primary
 * colour when the tab is selected and grey when it is unselected. Reselecting a tab changes
 * nothing.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import com.google.android.material.tabs.TabLayout

class CoachClientDetailActivityInitViewPagerClosure(private val activity: CoachClientDetailActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.tintTabIconPrimary(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        activity.tintTabIconGrey(tab.position)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
