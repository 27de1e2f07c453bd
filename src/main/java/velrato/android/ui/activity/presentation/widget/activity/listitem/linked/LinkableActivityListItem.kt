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
     * LinkedActivitiesListItem sums these values to build its stable id.
     */
    fun getDuration(): Long
}
