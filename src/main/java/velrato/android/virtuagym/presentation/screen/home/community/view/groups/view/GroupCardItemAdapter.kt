/*
 * Nested adapter for a group card's list. A SparseArray keyed by view type gives type 0 to group
 * tiles and type 1 to the trailing "more" tile, and hands both delegates to MultiViewTypeAdapter.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

import android.util.SparseArray

import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class GroupCardItemAdapter : MultiViewTypeAdapter() {
    private val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>().apply {
        put(0, GroupCardGroupItemDelegateAdapter())
        put(1, GroupCardMoreItemDelegateAdapter())
    }

    override fun getDelegateAdapters() = delegateAdapters

    init {
        // Stable ids let RecyclerView match rows across updates by id instead of by position.
        setHasStableIds(true)
    }

    private companion object {
    }
}
