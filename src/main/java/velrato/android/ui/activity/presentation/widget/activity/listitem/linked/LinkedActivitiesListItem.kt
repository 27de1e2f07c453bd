package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.common.presentation.adapter.ListItem

open class LinkedActivitiesListItem<Item : LinkableActivityListItem>(linkedActivities: List<Item>) : ListItem {

    val items = linkedActivities

    /**
     * The stable id is derived from the ordered sequence of durations, so groups whose
     * durations merely add up to the same total get different ids.
     */
    override fun getStableId(): Long {
        return items.fold(17L) { acc, item -> acc * 31 + item.getDuration() }
    }

    override fun getViewType(): Int {
        return 2
    }
}
