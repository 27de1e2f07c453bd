package velrato.android.common.presentation.widget.recyclerview.moveable

/**
 * onSelected and onDragEnded are always called as a pair around one drag by
 * MovableItemTouchHelperCallback.
 */
interface MovableViewHolder {
    /**
     * This is called when the dragging actions have started. It can be an implementation of any
     * UI changes needed once the actions of dragging have started.
     */
    fun onSelected()

    /**
     * This is called once the dragging actions have ended. It can be an implementation of any
     * UI changes needed that reverse the actions taken in onSelected().
     */
    fun onDragEnded()
}
