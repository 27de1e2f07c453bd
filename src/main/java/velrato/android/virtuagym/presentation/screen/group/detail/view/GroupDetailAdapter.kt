/*
 * Reuses StreamAdapter's delegate map and adds the header delegate to it, so group messages render
 * with the stream's view types and the header row gets its own.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailAdapterViewType
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapter

/**
 * The group header followed by the group's stream messages, which reuse the stream delegates.
 */
class GroupDetailAdapter : MultiViewTypeAdapter() {

    val streamAdapter = StreamAdapter()

    /**
     * put replaces any entry already stored under HEADER, so that key has to differ from every
     * stream view type.
     */
    private val delegates: SparseArray<ViewTypeDelegateAdapter> = streamAdapter.getDelegateAdapters().apply {
        put(GroupDetailAdapterViewType.HEADER, GroupDetailHeaderItemDelegateAdapter())
    }

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegates
}
