/*
 * Supplies the row that closes the diary list: it inflates the calendar-end layout and binds
 * nothing, because the row shows no item data.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.sportgooi.R

class DiaryCalendarEndDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_calendar_end))
    }

    /**
     * The item is ignored, so every calendar-end row looks the same.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Nothing to do here
    }

    /**
     * Only carries the inflated view; there is no state to reset when it is recycled.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
