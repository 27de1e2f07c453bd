/*
 * Binds a row for one logged metric: a relative or formatted date, the formatted value, and a
 * selection checkbox shown only for editable rows. Any check change, whether from the box itself
 * or from a tap on the row, reports the item to the Listener, while the item's isSelected is only
 * read here to restore the box.
 */
package velrato.android.common.presentation.progress.detail.view.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.inflate
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ProgressDetailListItemDelegateAdapter(val listener_: ProgressDetailListItemDelegateAdapter.Listener) : ViewTypeDelegateAdapter {
    interface Listener {
        fun onItemClicked(item: ProgressDetailListItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_progress_detail_list_item))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder
        with (item as ProgressDetailListItem) {
            // Set date
            holder.date.text = with(bodyMetric.timestamp) {
                // Today and yesterday use string resources. Other dates are formatted, and outside
                // the current year the year is appended in parentheses.
                if (isToday) {
                    holder.itemView.resources.getString(R.string.today)
                } else if (isYesterday) {
                    holder.itemView.resources.getString(R.string.yesterday)
                } else {
                    var date = holder.dateFormatter.formatLocalDate(DateFormatter.DateFormat._JANUARY_1, bodyMetric.timestamp)
                    if (!isThisYear) {
                        date = "$date ($year)"
                    }
                    date
                }
            }

            // Set the value text
            holder.value.text = holder.bodyMetricValueUnitFormatter.formatValue(bodyMetric, definition)

            // Set checkbox and click listener
            with(holder.checkbox) {
                // The listener is removed before isChecked is set, so restoring the state on a
                // recycled holder doesn't report a click.
                setOnCheckedChangeListener(null)
                isChecked = item.isSelected
                setOnCheckedChangeListener { _, _ -> listener_.onItemClicked(item) }
                visibility = if (item.editable) View.VISIBLE else View.GONE
            }
            // A row tap toggles the checkbox, which fires the change listener and so reaches
            // onItemClicked.
            holder.itemView.setOnClickListener { holder.checkbox.toggle() }
            // Set after setOnClickListener, which makes a view clickable, so non-editable rows end
            // up unclickable.
            holder.itemView.isClickable = editable
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @Inject lateinit var dateFormatter: DateFormatter
        @Inject lateinit var bodyMetricValueUnitFormatter: BodyMetricValueUnitFormatter

        val date: TextView = itemView.findViewById(R.id.date)
        val value: TextView = itemView.findViewById(R.id.value)
        val checkbox: BrandAwareCheckBox = itemView.findViewById(androidx.appcompat.R.id.checkbox)

        init {
            // Fills the lateinit formatters that bindViewHolder reads, so it must run before any
            // bind.
            CommonInjector.getViewComponent(view).injectProgressDetailListItemViewHolder(this)
        }
    }
}
