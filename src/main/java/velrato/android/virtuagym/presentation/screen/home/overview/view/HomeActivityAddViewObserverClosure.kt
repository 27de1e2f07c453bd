package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.view.View
import android.view.ViewTreeObserver

import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem

/**
 * Refreshes the action bar of the first item of the home adapter once, right before the view
 * is drawn.
 */
class HomeActivityAddViewObserverClosure(private val view: View, private val activity: HomeActivity) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removed first so the refresh runs only on the first pre-draw pass, not on every frame.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        // Item 0 is taken as the home tab. A null adapter or item skips the refresh, but an item
        // of another type throws.
        val homeFragment = activity.homeAdapter?.getItem(0) as BottomNavigationItem.BottomNavItemView?
        homeFragment?.refreshActionBar()
        // Returning true lets this draw pass go ahead.
        return true
    }
}
