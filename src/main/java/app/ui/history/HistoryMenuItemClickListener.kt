/*
 * Handles a popup menu pick. It shows the picked title in the dropdown text and passes the
 * matching menu index to the spinner listener.
 */
package app.ui.history

import android.view.MenuItem
import android.widget.PopupMenu
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
import velrato.android.virtuagym.pro.sportgooi.R

class HistoryMenuItemClickListener(
    val activity: ActivityHistoryActivity,
    val itemSelectedListener: ActivityHistoryActivity.SpinnerOnItemSelectedListener
): PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(activity) {
            with(itemSelectedListener) {

                findViewById<BrandAwareTextView>(R.id.dropdown_value).text = item.title

                val items = activity.popupMenu.menu

                // Items are matched by title, so every index whose title equals the picked one is
                // passed to selectPosition. When none match, nothing is selected.
                for ((i, menuItem) in (0 until items.size()).map { Pair(it, items.getItem(it)) }) {
                    if (menuItem.title == item.title) {
                        itemSelectedListener.selectPosition(i)
                    }
                }
            }
            // Returning true marks the click as consumed.
            return true
        }
    }
}
