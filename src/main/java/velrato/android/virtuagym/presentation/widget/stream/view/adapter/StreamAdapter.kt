/*
 * Builds the stream's list adapter by registering one delegate per stream view type, keyed by the
 * values that StreamItem and StreamItemMessage return from getViewType; getDelegateAdapters hands
 * this map to the base adapter.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

open class StreamAdapter() : MultiViewTypeAdapter() {

    private val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()

    override fun getDelegateAdapters() = delegateAdapters

    init {
        // The lambda reads itemCount each time it is called, so delegates get the list size at
        // bind time rather than the size when the adapter was built.
        val itemCountProvider: () -> Int = { itemCount }
        delegateAdapters.put(StreamAdapterViewType.VIEW_TYPE_SOCIALUPDATE_DEFAULT, StreamItemDefaultDelegateAdapter(itemCountProvider))
        delegateAdapters.put(StreamAdapterViewType.VIEW_TYPE_SOCIALUPDATE_DETAIL, StreamItemDetailDelegateAdapter(itemCountProvider))
        delegateAdapters.put(StreamAdapterViewType.VIEW_TYPE_SOCIALUPDATE_HIGHLIGHTED_TEXT, StreamItemHighlightedTextDelegateAdapter(itemCountProvider))
        delegateAdapters.put(StreamAdapterViewType.VIEW_TYPE_SOCIALUPDATE_ACTIVITIES, StreamItemActivitiesDelegateAdapter(itemCountProvider))
        delegateAdapters.put(StreamAdapterViewType.VIEW_TYPE_MESSAGE, StreamItemMessageDelegateAdapter())
        delegateAdapters.put(StreamAdapterViewType.VIEW_TYPE_BLOCKED_STREAM_ITEM, StreamItemBlockedDelegateAdapter(itemCountProvider))
    }
}
