/*
 * A list item that marks the end of a plan, with view type 4.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planfooter

import androidx.core.util.Pair
import velrato.android.common.presentation.adapter.ListItem

class PlanFooterItem(
    val planInstanceIds: Pair<Long, Long>
) : ListItem {

    override fun getViewType(): Int {
        return 4
    }

    override fun getStableId(): Long {
        // Negates the first plan instance id, so 12 gives -12. A null first value throws.
        return -planInstanceIds.first!!
    }
}
