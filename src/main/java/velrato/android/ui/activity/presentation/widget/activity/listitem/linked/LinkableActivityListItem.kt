package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.common.presentation.adapter.ListItem

interface LinkableActivityListItem : ListItem {
    fun isSelectable(): Boolean
    fun setSelected(selected: Boolean)

    /**
     * A part of a list of items that are linked.
     */
    fun isLinked(): Boolean

    /**
     * LinkedActivitiesListItem builds its stable id from these values, in order.
     */
    fun getDuration(): Long
}
