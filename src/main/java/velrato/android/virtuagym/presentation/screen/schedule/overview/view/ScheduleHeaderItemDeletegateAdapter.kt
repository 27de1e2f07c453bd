/*
 * Shows a day heading row in the schedule list. createViewHolder inflates the header layout into a
 * plain ScheduleHeaderItemViewHolder, and bindViewHolder copies the ScheduleHeaderItem's title
 * into the day_title text view. The holder keeps no references of its own, so each bind looks the
 * text view up again.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R

class ScheduleHeaderItemDeletegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.inflate(R.layout.view_holder_schedule_header_item)
        return ScheduleHeaderItemViewHolder(v)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw on any other holder or item type, so this adapter must only serve
        // header rows.
        val scheduleEventItemViewHolder = holder as ScheduleHeaderItemViewHolder
        val headerItem = item as ScheduleHeaderItem

        scheduleEventItemViewHolder.itemView.findViewById<TextView>(R.id.day_title).text = headerItem.title
    }
}
