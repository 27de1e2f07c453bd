package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.common.presentation.adapter.ListItem

open class LinkedActivitiesListItem<Item : LinkableActivityListItem>(linkedActivities: List<Item>) : ListItem {

    val items = linkedActivities

    /**
     * The stable id is the sum of the durations, for example 300 + 600 = 900. Groups with equal
     * totals share an id.
     */
    override fun getStableId(): Long {
        return items.sumOf { it.getDuration() }
    }

    override fun getViewType(): Int {
        return 2
    }
}
