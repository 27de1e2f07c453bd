/*
 * Pairs an AHBottomNavigation item's title and icon with the screen it opens, plus that screen's
 * action bar title and animation resource ids; applyToView pushes these onto the screen.
 */
package velrato.android.virtuagym.presentation.widget.bottomnavigation.model

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem

class BottomNavigationItem(
    val navItemView: BottomNavigationItem.BottomNavItemView?,
    bottomNavTitle: String?,
    drawable: Drawable?,
    var actionBarTitle: String,
    val inAnimation: Int,
    val outAnimation: Int
) : AHBottomNavigationItem(bottomNavTitle, drawable) {
    /**
     * The cast needs navItemView to be a non-null Fragment; otherwise building the item throws.
     */
    val fragment: Fragment = navItemView as Fragment

    interface BottomNavItemView {
        fun refreshActionBar()
        fun setActionBarTitle(actionBarTitle: String)
        fun clearBadge()
        fun hide()
        fun setInAnimation(resId: Int)
        fun setOutAnimation(resId: Int)
    }

    /**
     * Sets the in-animation and title first, then asks the view to refresh its action bar; each
     * call is skipped when navItemView is null.
     */
    fun applyToView() {
        navItemView?.setInAnimation(inAnimation)
        navItemView?.setActionBarTitle(actionBarTitle)
        navItemView?.refreshActionBar()
    }
}
