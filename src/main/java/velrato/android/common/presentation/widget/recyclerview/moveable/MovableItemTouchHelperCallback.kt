package velrato.android.common.presentation.widget.recyclerview.moveable

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemDragTouchHelperCallback

/**
 * Drag-only callback: movement is limited to view holders implementing MovableViewHolder and
 * swiping is always disabled.
 */
open class MovableItemTouchHelperCallback(private val listener: Listener) : ItemTouchHelper.Callback() {
    interface Listener {
        fun onItemMove(fromPosition: Int, toPosition: Int)
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder?)
        fun onDragEnded()
    }

    /**
     * Determines if the touch helper's dragging mode is enabled or disabled. Override and return
     * true if you want to drag by long pressing an item or return false if you want to start
     * dragging on your own later. If disabled, you can start dragging in several conditions. Such
     * as pressing a button or tapping and dragging on the item.
     * Not involved with swiping/deleting an item.
     *
     * @return disable/enable the touch helper's dragging mode.
     */
    override fun isLongPressDragEnabled(): Boolean {
        // The drag subclass starts drags itself, so long press dragging is turned off only for
        // that type.
        return this !is TrainingDetailsListItemDragTouchHelperCallback
    }

    /**
     * Disable/enable swiping to remove items.
     *
     * @return false
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * @return A bitmask how the items can be dragged and swiped.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val flags = if (viewHolder is MovableViewHolder) {
            // the ViewHolder implements MovableViewHolder so allow the item to move
            if (recyclerView.layoutManager is GridLayoutManager)
                // Grids can reorder sideways, so all four directions are allowed; linear lists
                // only move up and down.
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            else
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else {
            // no movement flags since the ViewHolder does not implement MovableViewHolder
            0
        }

        // no need for the swipe flags since we do not support swipe to delete
        return makeMovementFlags(flags, 0)
    }

    /**
     * Called when ItemTouchHelper wants to move the dragged item from its old position to the new
     * position. If this method returns true, ItemTouchHelper assumes ViewHolder has been moved to
     * the adapter.getAdapterPosition() position.
     *
     * @param recyclerView is that one that is currently being dragged.
     * @param source is the ViewHolder that the user is dragging.
     * @param target is the ViewHolder that is being dragged over.
     * @return true if the item was moved to the position.
     */
    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Positions are passed straight through and the move is always reported as done, so the
        // listener must reorder its data and notify the adapter before the next onMove.
        listener.onItemMove(
            source.adapterPosition,
            target.adapterPosition
        )
        return true
    }

    /**
     * Callback when an item view is swiped and removed from the RecyclerView. This can be used
     * based on the application's UI.
     * We do not support swipe to delete so the functionality is not needed.
     *
     * @param viewHolder the ViewHolder of the item view that is swiped to dismiss.
     * @param direction the direction of swipes.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // not used since swipe to delete is not supported
    }

    /**
     * Called when the ViewHolder swiped or dragged by the ItemTouchHelper is changed. If you
     * override method this, make sure to call super().onSelectedChanged(ViewHolder, int) so
     * the ItemTouchHelper can tell the View that it is selected.
     *
     * @param viewHolder the ViewHolder that is being dragged.
     * @param actionState the action state of the selected ViewHolder.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // preform the 'on selected' actions only when the item movement starts
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Non-movable holders get no callbacks, matching getMovementFlags which never lets
            // them be dragged.
            if (viewHolder is MovableViewHolder) {
                // the ViewHolder should implement MovableViewHolder
                viewHolder.onSelected()
                listener.onDragStarted(viewHolder)
            }
        }

        // Called last so the ItemTouchHelper still marks the view as selected after the holder has
        // applied its own state.
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * Called by the ItemTouchHelper when the View has been released and is about to be animated
     * back to its final position. It is also responsible for re-setting the View's state.
     * ClearView should also be where you remove any changes that onSelectedChanged() made
     * (E.g. setting values back to what they were).
     *
     * @param recyclerView being dragged.
     * @param viewHolder the ViewHolder to be cleared.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The super call restores the view first; the holder's onDragEnded then undoes what
        // onSelected changed.
        super.clearView(recyclerView, viewHolder)

        // preform the 'on drag ended' actions only when the ViewHolder implements
        // MovableViewHolder
        if (viewHolder is MovableViewHolder) {
            // The listener hears the end before the holder resets, so it can read the final order
            // while the holder still shows the dragged state.
            listener.onDragEnded()
            viewHolder.onDragEnded()
        }
    }
}
