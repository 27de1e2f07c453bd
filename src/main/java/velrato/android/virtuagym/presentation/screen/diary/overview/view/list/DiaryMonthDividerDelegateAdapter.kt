/*
 * Binds a divider that shows a month name in long form, and appends the year only when the
 * divider's timestamp falls in a year other than the current one. The holder keeps the bound item,
 * but only bindViewHolder reads it.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import velrato.android.common.data.unit.Timestamp
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryMonthDividerItem
import velrato.android.virtuagym.pro.sportgooi.R

class DiaryMonthDividerDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_labeled_divider))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ViewHolder
        viewHolder.item = item as DiaryMonthDividerItem

        var text: String = DateUtils.getMonthString(viewHolder.item.timestamp.month, DateUtils.LENGTH_LONG)
        // Timestamp.now() is read on every bind, so the result depends on the current year: a
        // divider from this year shows the month name alone, while one from another year shows the
        // month name followed by that year.
        if (viewHolder.item.timestamp.year != Timestamp.now().year) {
            text = "$text ${viewHolder.item.timestamp.year}"
        }
        viewHolder.itemView.findViewById<TextView>(R.id.label).text = text
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var item: DiaryMonthDividerItem
    }
}
