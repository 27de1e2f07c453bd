/*
 * Feeds the body-metrics selector list through three delegates stored under keys 0, 1 and 2. It
 * also acts as the drag helper's listener: when a dragged row passes another, onItemMove rebuilds
 * the items list with the row in its new place and notifies the view.
 */
package velrato.android.common.presentation.progress.selector.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.progress.selector.model.BodyMetricsListItem

class BodyMetricsAdapter(val listener: Listener) : MultiViewTypeAdapter(), BodyMetricsDragHelper.Listener {

    interface Listener {
        fun onItemCheckedChanged(item: BodyMetricsListItem, isChecked: Boolean)
    }

    private val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()

    override fun getDelegateAdapters() = delegateAdapters

    init {

        setHasStableIds(false)

        // Delegates
        delegateAdapters.put(0, BodyMetricsHeaderDelegateAdapter())
        delegateAdapters.put(1, BodyMetricsItemDelegateAdapter(listener))
        delegateAdapters.put(2, BodyMetricsDividerDelegateAdapter())
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Items can only be moved within the selected items
        if ((items[toPosition] as? BodyMetricsListItem)?.isSelected ?: false) {
            val item = items[fromPosition] as BodyMetricsListItem
            val newItem = BodyMetricsListItem(item.bodyMetricDefinition, item.isSelected)
            // The row is removed before it is inserted, so toPosition indexes the shortened list.
            // Moving 1 to 3 in [H, A, B, C] gives [H, B, C] and then [H, B, C, A].
            items = items.toMutableList().apply {
                removeAt(fromPosition)
                add(toPosition, newItem)
            }
            notifyItemMoved(fromPosition, toPosition)
            return true
        }
        return false
    }
}
