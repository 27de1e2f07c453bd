/*
 * Binds activity history entries into list rows and leaves the content of the activity card to
 * subclasses. The fixed part of each row is handled here: the month divider, the colors for the
 * selected date, the day and month text and the note card. The type-specific part goes to the
 * holder's bind through createViewHolder. Callers set items and selectedPosition; the month
 * divider reads the next item in items, so the list is expected in date order.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.virtuagym.pro.sportgooi.R

import app.dispatch.ClickDispatcher

abstract class ActivityHistoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every row is bound from this list; getItemCount and getItemId read it directly.
     */
    var items: List<ActivityHistoryListItem> = listOf()
    /**
     * -1 matches no adapter position, so no row gets the selected color.
     */
    var selectedPosition: Int = -1

    init {
        // Stable ids come from activityLocalId in getItemId, so two entries with the same local id
        // would give the same id.
        setHasStableIds(true)
    }

    abstract fun createViewHolder(view: View) : ActivityHistoryListItemViewHolder

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].item.activityLocalId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ActivityHistoryListItemViewHolder
        val item = items[position]

        // A month divider is shown when the next item falls in another month
        if (item.showDivider == null) {
            // The last item has no next item, so it never shows a divider.
            if (position < itemCount - 1) {
                val nextItem = items[position + 1]

                val currentMonth = item.item.timestamp
                val nextMonth = nextItem.item.timestamp

                // For example, an entry in January followed by one in February gives true, and a
                // divider labeled with January's name is shown under the first entry.
                item.showDivider = !currentMonth.isSameMonth(nextMonth)
            } else {
                item.showDivider = false
            }
        }

        val selected = selectedPosition

        // A new dispatcher is set on every bind, so a recycled row never keeps the listener of its
        // earlier item.
        itemHolder.itemView.setOnClickListener(ClickDispatcher(itemHolder))

        // The check uses the holder's adapterPosition rather than the position argument to decide
        // whether this row gets the primary color.
        if (selected == itemHolder.adapterPosition) {
            itemHolder.itemView.findViewById<TextView>(R.id.date_month).setTextColor(itemHolder.primaryColor.getColorValue())
            itemHolder.itemView.findViewById<TextView>(R.id.date_day).setTextColor(itemHolder.primaryColor.getColorValue())
        } else {
            itemHolder.itemView.findViewById<TextView>(R.id.date_month)
                .setTextColor(ContextCompat.getColor(itemHolder.itemView.context, R.color.fg_text_tertiary))
            itemHolder.itemView.findViewById<TextView>(R.id.date_day)
                .setTextColor(ContextCompat.getColor(itemHolder.itemView.context, R.color.fg_text_primary))
        }

        when (item.showDivider) {
            true -> {
                itemHolder.itemView.findViewById<TextView>(R.id.label).text = item.dividerLabel.value
                itemHolder.itemView.findViewById<View>(R.id.divider).show()
            }
            else -> {
                itemHolder.itemView.findViewById<View>(R.id.divider).hide()
            }
        }

        itemHolder.itemView.findViewById<TextView>(R.id.date_day).text = item.item.dateDay

        itemHolder.itemView.findViewById<TextView>(R.id.date_month).text = item.item.dateMonth

        // Each subclass's holder fills the activity card from typeData in its own way.
        itemHolder.bind(item.item.typeData)

        val note = item.item.note

        // A null note and an empty note both hide the card.
        if (note == null || note.isEmpty()) {
            itemHolder.itemView.findViewById<CardView>(R.id.note_card).hide()
        } else {
            itemHolder.itemView.findViewById<CardView>(R.id.note_card).show()
            itemHolder.itemView.findViewById<TextView>(R.id.note_text).text = note
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row is inflated from the same layout, and each subclass's holder adds its own card
        // content.
        return createViewHolder(parent.inflate(R.layout.view_holder_activity_history_list_item))
    }
}
