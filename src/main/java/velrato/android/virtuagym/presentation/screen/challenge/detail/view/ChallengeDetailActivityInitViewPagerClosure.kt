/*
 * Keeps the activity's swipe-to-refresh layout enabled only while the view pager is idle, so a
 * horizontal page drag cannot also start a refresh.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import androidx.viewpager.widget.ViewPager

import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.virtuagym.pro.sportgooi.R

class ChallengeDetailActivityInitViewPagerClosure(private val activity: ChallengeDetailActivity) : ViewPager.SimpleOnPageChangeListener() {

    /**
     * Disable the swipe to refresh while scrolling
     */
    override fun onPageScrollStateChanged(state: Int) {
        // Any state other than idle, such as dragging or settling, disables it; if the layout is
        // not found, the safe call skips the update.
        activity.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
    }
}
