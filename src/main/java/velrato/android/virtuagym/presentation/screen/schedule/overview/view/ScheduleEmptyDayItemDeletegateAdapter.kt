/*
 * Renders empty-day rows in the schedule list. It inflates the empty-day layout for each new
 * holder and, on bind, copies the item's message into that layout's text view.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEmptyItem
import velrato.android.virtuagym.pro.sportgooi.R

class ScheduleEmptyDayItemDeletegateAdapter : ViewTypeDelegateAdapter {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView = parent.inflate(R.layout.view_holder_schedule_empty_day, false)
        return ScheduleEmptyDayItemViewHolder(layoutView)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // These casts assume the adapter only pairs this delegate with its own holder and with
        // ScheduleEmptyItem. Any other pairing throws ClassCastException.
        val emptyHolder = holder as ScheduleEmptyDayItemViewHolder
        val viewModel = item as ScheduleEmptyItem
        emptyHolder.itemView.findViewById<TextView>(R.id.message).text = viewModel.message
    }

    /**
     * The holder keeps no view references, so the message view is looked up on every bind.
     */
    class ScheduleEmptyDayItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
