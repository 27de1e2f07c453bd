package velrato.android.ui.activity.presentation.widget.activity.listitem

/**
 * An added contract to get information about the swipe capabilities and status of a view holder.
 */
interface SwipeableViewHolder {

    /**
     * @return true if the view holder is swipeable
     */
    fun isSwipeable(): Boolean

    /**
     * @return true if swiping is currently locked
     */
    fun isSwipeLocked(): Boolean
}
