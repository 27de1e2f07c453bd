/*
 * Turns drags in the body-metrics list into reorder requests. ItemTouchHelper reads the movement
 * flags, then calls onMove each time the dragged row passes another, and the pair of adapter
 * positions goes to the listener, whose answer decides whether the move is accepted.
 */
package velrato.android.common.presentation.progress.selector.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class BodyMetricsDragHelper(val listener: Listener) : ItemTouchHelper.Callback() {

    interface Listener {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // vertical dragging only, no swiping
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return listener.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // no-op
    }

    /**
     * Long-press dragging is off, so a drag begins only when startDrag is called, as the item
     * delegate does from its drag icon.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

}
