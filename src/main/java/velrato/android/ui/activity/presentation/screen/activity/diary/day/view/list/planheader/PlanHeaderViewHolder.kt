/*
 * Shows a plan header row with a checkbox that mirrors its PlanHeaderItem's selected flag. The
 * adapter sets item and then calls bindCheckbox. Ticking the box or calling toggleSelection flips
 * the flag and notifies the optional listener. onSelectionChanged re-syncs the box after outside
 * selection changes.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planheader

import android.view.View
import androidx.appcompat.R
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder

class PlanHeaderViewHolder(
    itemView: View,
    val listener: OnPlanSelectionChangedListener?
) : RecyclerView.ViewHolder(itemView), SelectableViewHolder {

    /**
     * This must be assigned before bindCheckbox, toggleSelection or onSelectionChanged run, or
     * they throw.
     */
    lateinit var item: PlanHeaderItem

    interface OnPlanSelectionChangedListener {
        fun onPlanSelectionChanged(item: PlanHeaderItem)
    }

    override fun onSelectionChanged() {
        bindCheckbox()
    }

    fun bindCheckbox() {
        // The listener is detached first, so setting isChecked from code does not fire
        // toggleSelection and flip the flag back.
        checkBox().setOnCheckedChangeListener(null)
        checkBox().isChecked = item.selected
        checkBox().setOnCheckedChangeListener { _, _ -> toggleSelection() }
    }

    /**
     * Flips the item's own flag and then notifies the listener, if there is one.
     */
    fun toggleSelection() {
        item.selected = !item.selected
        listener?.onPlanSelectionChanged(item)
    }

    fun checkBox(): BrandAwareCheckBox {
        // The view is looked up again on every call, and bindCheckbox makes three lookups.
        return itemView.findViewById(R.id.checkbox)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
