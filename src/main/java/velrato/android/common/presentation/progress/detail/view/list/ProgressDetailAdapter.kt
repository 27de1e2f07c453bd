/*
 * Supplies the shared multi-view-type adapter with two delegates keyed by view type: 0 renders the
 * graph row and 1 renders a list row, each built with its own listener.
 */
package velrato.android.common.presentation.progress.detail.view.list

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class ProgressDetailAdapter(
    graphItemListener: ProgressDetailGraphItemDelegateAdapter.Listener,
    listItemListener: ProgressDetailListItemDelegateAdapter.Listener
) : MultiViewTypeAdapter() {

    class ViewType

    // View type 0 is the graph item, view type 1 a list item
    var delegates_ = SparseArray<ViewTypeDelegateAdapter>().apply {
        put(0, ProgressDetailGraphItemDelegateAdapter(graphItemListener))
        put(1, ProgressDetailListItemDelegateAdapter(listItemListener))
    }

    init {
        // Stable ids come from each item's getStableId, so list rows need distinct local ids.
        setHasStableIds(true)
    }

    override fun getDelegateAdapters() = delegates_
}
