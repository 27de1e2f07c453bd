package velrato.android.virtuagym.presentation.widget.stream.view.adapter

/**
 * View types count down from Integer.MAX_VALUE so they stay far away from small view type numbers
 * used elsewhere; each value must stay unique because it is the SparseArray key.
 */
object StreamAdapterViewType {

    val VIEW_TYPE_SOCIALUPDATE_DEFAULT = Integer.MAX_VALUE
    val VIEW_TYPE_SOCIALUPDATE_DETAIL = Integer.MAX_VALUE - 1
    val VIEW_TYPE_SOCIALUPDATE_HIGHLIGHTED_TEXT = Integer.MAX_VALUE - 2
    val VIEW_TYPE_SOCIALUPDATE_ACTIVITIES = Integer.MAX_VALUE - 3
    /**
     * View type for when the stream has no items.
     */
    val VIEW_TYPE_MESSAGE = Integer.MAX_VALUE - 4
    /**
     * View type for when an item of the stream is blocked by the user
     */
    val VIEW_TYPE_BLOCKED_STREAM_ITEM = Integer.MAX_VALUE - 5
}
