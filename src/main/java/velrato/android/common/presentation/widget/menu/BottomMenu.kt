/*
 * Builds a bottom menu bar from an Android Menu. Each visible menu item becomes an inflated item
 * view in the item container, and clicks on enabled items go to the listener. Both menu and
 * listener are lateinit, so they must be set before updateMenuItems runs or it throws. Calling
 * updateMenuItems again after changing items rebuilds the whole bar.
 */
package velrato.android.common.presentation.widget.menu

import android.content.Context
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.inflateDefault
import velrato.android.virtuagym.pro.sportgooi.R

class BottomMenu(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_WEIGHT_SUM = 0
    }

    lateinit var menu: Menu
    lateinit var listener: OnMenuItemClickedListener

    interface OnMenuItemClickedListener {
        fun onMenuItemClicked(menuItem: MenuItem)
    }

    fun updateMenuItems() {
        val menuItems = ArrayList<MenuItem>()
        for (i in 0 until menu.size()) {
            menuItems.add(menu.getItem(i))
        }

        // Clears the old item views first, so repeated calls rebuild the bar instead of appending
        // duplicates.
        findViewById<LinearLayout>(R.id.menu_item_container).removeAllViews()

        val visibleItemCount = menuItems.count { it.isVisible }
        // The weight sum is the count of visible items only. For example, five items with two
        // hidden give a weight sum of 3.
        findViewById<LinearLayout>(R.id.menu_item_container).weightSum = visibleItemCount.toFloat()

        menuItems.filter { it.isVisible }.forEach { item ->
            val menuItem = inflateDefault(R.layout.widget_bottom_menu_item)

            if (item.isEnabled) {
                menuItem.findViewById<LinearLayout>(R.id.item_clickable).setOnClickListener {
                    // The listener property is read when the click happens, so replacing it later
                    // also affects items that are already built.
                    listener.onMenuItemClicked(item)
                }
            } else {
                // Disabled items swallow all touches.
                menuItem.findViewById<LinearLayout>(R.id.item_clickable).setOnTouchListener { _, _ -> true }
                // Disabled items stay in the bar at half opacity but take no clicks.
                menuItem.alpha = 0.5f
            }

            menuItem.findViewById<AppCompatImageView>(R.id.icon).setImageDrawable(item.icon)
            menuItem.findViewById<TextView>(R.id.label).text = item.title
            // Every item gets the same bottom padding, taken from getNavigationBarHeight.
            menuItem.setPadding(0, 0, 0, context.getNavigationBarHeight())

            findViewById<LinearLayout>(R.id.menu_item_container).addView(menuItem)
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.menu_title).text = title
    }
}
