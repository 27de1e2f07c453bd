/*
 * Lets list rows react when action mode is entered or exited, and lets a holder ask for a drag to
 * start.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import androidx.recyclerview.widget.RecyclerView

interface ActivityActionModeViewHolder {
    fun onActionModeEntered()
    fun onActionModeExited()

    interface OnDragListener {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
    }
}
