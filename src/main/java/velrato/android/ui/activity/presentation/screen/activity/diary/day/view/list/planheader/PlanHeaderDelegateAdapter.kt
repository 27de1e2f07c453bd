/*
 * Builds and binds plan header rows that can be selected. Each bind stores the PlanHeaderItem on
 * the holder, makes a tap on the root toggle its selection, clears the title, and syncs the
 * checkbox with the item's flag.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planheader

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.sportgooi.R

class PlanHeaderDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_activity_diary_day_item_plan_header, false)
        // The holder gets no listener, so toggling only flips the item's flag and notifies nobody.
        return PlanHeaderViewHolder(view, null)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as PlanHeaderViewHolder
        val planHeaderItem = item as PlanHeaderItem
        // This has to come before bindCheckbox and any tap, because both read the lateinit item
        // and throw if it is unset.
        viewHolder.item = planHeaderItem

        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            viewHolder.toggleSelection()
        }
        // The title text is cleared on every bind.
        viewHolder.itemView.findViewById<TextView>(androidx.work.R.id.title).text = null

        viewHolder.bindCheckbox()
    }
}
