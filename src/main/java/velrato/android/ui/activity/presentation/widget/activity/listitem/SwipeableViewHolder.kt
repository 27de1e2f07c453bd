package velrato.android.ui.activity.presentation.widget.activity.listitem

/**
 * An added contract to get information about the swipe capabilities and status of a view holder.
 */
interface SwipeableViewHolder {

    /**
     * @return true if the view holder can be swiped to the left
     */
    fun canSwipeLeft(): Boolean

    /**
     * @return true if the view holder can be swiped to the right
     */
    fun canSwipeRight(): Boolean
}
