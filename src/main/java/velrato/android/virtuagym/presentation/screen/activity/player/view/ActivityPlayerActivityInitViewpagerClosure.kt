/*
 * Reacts to page changes in the player's view pager. After the base callback, it launches the
 * load-data closure in the current page fragment presenter's coroutine scope, and loads nothing
 * when there is no current page fragment.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import androidx.viewpager2.widget.ViewPager2
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPagePresenterLoadDataClosure
import kotlinx.coroutines.launch

class ActivityPlayerActivityInitViewpagerClosure(val activity: ActivityPlayerActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.currentPageFragment?.apply {
            presenter.scope.launch(block = ActivityPlayerPagePresenterLoadDataClosure(presenter))
        }
    }
}
