/*
 * Shows the action options as rows, each with an icon and a description from the option's
 * resources. Rows are diffed by technicalName. A click on a row goes to the single listener that
 * was stored in its holder when the holder was created. Because of that, the listener has to be
 * assigned before any holder exists.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.createDiffCallback
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Two options count as the same item when their technicalName values match.
 */
class CalendarActionsOptionAdapter @Inject constructor() : ListAdapter<CalendarActionsOptionItem, RecyclerView.ViewHolder>(createDiffCallback(areItemsTheSame = { oldItem, newItem -> (oldItem.technicalName == newItem.technicalName) })) {
    // Stores the listener given at creation, so changing the adapter's listener later does not
    // reach holders that already exist.
    class ViewHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {
        interface Listener {
            fun onOptionClicked(item: CalendarActionsOptionItem)
        }
    }

    // Read in onCreateViewHolder, where an unset value throws.
    lateinit var listener: ViewHolder.Listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_bottom_sheet_calendar_action)
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        holder as ViewHolder
        val item = getItem(position)

        holder.itemView.findViewById<TextView>(R.id.description).text = holder.itemView.resources.getString(item.descriptionResId)
        holder.itemView.findViewById<BrandAwareImageView>(R.id.icon).setImageResource(item.iconResId)

        // The whole row root is the click target. The option is captured at bind time, so a
        // rebound holder reports its new option.
        holder.itemView.findViewById<ConstraintLayout>(R.id.root).setOnClick {
            holder.listener.onOptionClicked(item)
        }
    }
}
