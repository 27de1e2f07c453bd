/*
 * Binds each metric row of the selector. A checkbox reports selection changes to the adapter's
 * listener, a label shows only for pro-only metrics, and selected rows get a drag handle that
 * starts a drag through itemTouchHelper.
 */
package velrato.android.common.presentation.progress.selector.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.progress.selector.model.BodyMetricsListItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_body_metrics_list_item.view.*

class BodyMetricsItemDelegateAdapter(val listener: BodyMetricsAdapter.Listener) : ViewTypeDelegateAdapter {

    // This must be assigned from outside before handles can drag. While it is null, startDrag is
    // skipped by the safe call and touching the handle does nothing.
    var itemTouchHelper: ItemTouchHelper? = null

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_body_metrics_list_item))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ViewHolder
        viewHolder.item = item as BodyMetricsListItem
        viewHolder.itemView.checkbox.show()
        // The old listener is cleared before isChecked is set. Otherwise, on a recycled holder,
        // setting the state would fire the previous listener and report a change for the item it
        // showed before.
        viewHolder.itemView.checkbox.setOnCheckedChangeListener(null)
        viewHolder.itemView.checkbox.isChecked = viewHolder.item.isSelected
        viewHolder.itemView.checkbox.isEnabled = true
        // The lambda reads viewHolder.item when the box is clicked, so it reports whichever item
        // was last bound to this holder.
        viewHolder.itemView.checkbox.setOnCheckedChangeListener { _, isChecked ->
            listener.onItemCheckedChanged(viewHolder.item, isChecked)
        }
        if (viewHolder.item.bodyMetricDefinition.isProOnly) {
            viewHolder.itemView.pro_label.visible()
        } else {
            viewHolder.itemView.pro_label.gone()
        }
        viewHolder.itemView.metrics_name.text = viewHolder.item.bodyMetricDefinition.name

        when (viewHolder.item.isSelected) {
            true -> {
                viewHolder.itemView.drag_icon.show()
                viewHolder.itemView.drag_icon.visible()
                // Each bind of a selected row installs a new touch listener. The drag starts on
                // ACTION_DOWN, and returning false leaves the event unconsumed.
                viewHolder.itemView.drag_icon.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        when (event?.actionMasked) {
                            MotionEvent.ACTION_DOWN -> itemTouchHelper?.startDrag(viewHolder)
                        }
                        return false
                    }
                })
            }
            false -> viewHolder.itemView.drag_icon.gone()
        }
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            val ITEM_TYPE = 0
        }

        /**
         * This is set on every bind. Reading it before the first bind throws.
         */
        lateinit var item: BodyMetricsListItem

    }

}
