/*
 * Adds a selection checkbox to a linked-activities row, keeping the bound group and a listener for
 * checkbox changes. Both bind and onSelectionChanged post a DeferredActionRunnable on the
 * checkbox, so the work runs later on the UI thread instead of inside the call. bind stores the
 * item before posting, so the item is in place when the runnable runs.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import android.view.View
import app.dispatch.DeferredActionRunnable
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

class CanSelectLinkedActivitiesItemViewHolder<InnerItem : LinkableActivityListItem, Item : LinkedActivitiesListItem<out InnerItem>>(
    val itemView: View,
    listener: OnCheckBoxChangedListener<out InnerItem, in Item>
) : SelectableViewHolder {

    /**
     * The projected listener type is cast to its invariant form, so onCheckBoxChanged can be
     * called with Item.
     */
    val listener = listener as OnCheckBoxChangedListener<InnerItem, Item>

    lateinit var item: Item


    fun bind(item: Item) {
        this.item = item
        itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).post(DeferredActionRunnable(holder = this))
    }

    override fun onSelectionChanged() {
        itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).post(DeferredActionRunnable(holder = this))
    }

    interface OnCheckBoxChangedListener<InnerItem : LinkableActivityListItem, Item : LinkedActivitiesListItem<out InnerItem>> {
        fun onCheckBoxChanged(item: Item, selected: Boolean)
    }
}
