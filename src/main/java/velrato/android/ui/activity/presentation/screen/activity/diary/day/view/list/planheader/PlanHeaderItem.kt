/*
 * A selectable list item with view type 3 whose selection lives in its own mutable flag.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planheader

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.selection.Selectable

class PlanHeaderItem : ListItem, Selectable {

    /**
     * The view holder's checkbox reads this flag and toggleSelection flips it.
     */
    var selected: Boolean = false

    override fun getViewType(): Int {
        return 3
    }

    override fun getStableId(): Long {
        // Asking a header for a stable id always throws NullPointerException.
        throw NullPointerException()
    }

    override fun isSelected() = selected

    override fun select() {
        selected = true
    }

    override fun deselect() {
        selected = false
    }
}
