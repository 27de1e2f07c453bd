/*
 * Feeds the detail list through MultiViewTypeAdapter by reusing the delegate set of a new
 * StreamAdapter and placing the comment delegate at view type 0. Comment interactions reach the
 * activity through Listener.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.util.SparseArray

import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailCommentItem
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapter

class StreamItemDetailAdapter(val listener: Listener) : MultiViewTypeAdapter() {

    val streamAdapter = StreamAdapter()

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        // Reuses the stream delegates, with the comment item at view type 0
        val delegates = streamAdapter.getDelegateAdapters()
        // put replaces any stream delegate already registered under key 0.
        delegates.put(0, StreamItemDetailCommentItemDelegateAdapter(listener))
        return delegates
    }

    /**
     * The activity implements this and forwards each callback to the presenter or its navigator.
     */
    interface Listener {
        fun onLikeClicked(item: StreamItemDetailCommentItem)
        fun onUnlikeClicked(item: StreamItemDetailCommentItem)
        fun onUserClicked(userId: Int)
    }
}
