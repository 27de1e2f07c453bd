/*
 * Supplies the search list's delegate adapters to MultiViewTypeAdapter in a SparseArray keyed 0, 1
 * and 2. Each delegate is built around the matching listener from the constructor.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.util.SparseArray

import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class ExploreSearchResultAdapter(
    headerListener: ExploreSearchHeaderItemViewHolder.Listener,
    itemListener: ExploreSearchResultItemViewHolder.Listener,
    clearRecentListener: ExploreSearchClearRecentItemViewHolder.Listener
) : MultiViewTypeAdapter() {

    private var delegates: SparseArray<ViewTypeDelegateAdapter> = SparseArray()

    init {
        // Turns off stable ids, so RecyclerView does not track rows by item id.
        setHasStableIds(false)

        // Key 0 equals ExploreSearchHeaderItemViewHolder.TYPE_HEADER.
        delegates.put(0, ExploreSearchHeaderItemDelegateAdapter(headerListener))
        delegates.put(1, ExploreSearchResultItemDelegateAdapter(itemListener))
        delegates.put(2, ExploreSearchClearRecentItemDelegateAdapter(clearRecentListener))
    }

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegates
}
