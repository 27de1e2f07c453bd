package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import androidx.viewpager.widget.ViewPager

class CoachClientDetailActivityInitViewPagerClosure2(private val activity: CoachClientDetailActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Title comes from tabTitles by position, so that array must have an entry for every page.
     */
    override fun onPageSelected(position: Int) {
        activity.supportActionBar?.setTitle(CoachClientDetailActivity.tabTitles[position])

        val presenter = activity.presenter
        // Store the index before trackScreen so tracking reports the newly selected tab.
        presenter.selectedTabIndex = position
        // Navigation items appear only on the first tab and only when coach navigation is enabled;
        // every other case calls showNoNetwork (which hides the FAB, as showSyncing shows it).
        if (position == 0 && presenter.userDetails.hasSelectedCoachClient) {
            presenter.view.showSyncing()
        } else {
            presenter.view.showNoNetwork()
        }
        presenter.trackScreen()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
