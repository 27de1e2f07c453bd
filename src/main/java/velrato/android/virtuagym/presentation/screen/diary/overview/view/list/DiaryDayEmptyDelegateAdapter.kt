/*
 * Builds the rows for days with no entries and reports taps on them. Each holder is created with
 * the listener. Every bind stores the current item on the holder and sets a click handler that
 * reads that item when tapped.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEmptyItem
import velrato.android.virtuagym.pro.sportgooi.R

class DiaryDayEmptyDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_diary_empty_day), listener)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder
        // Throws ClassCastException if any other item type is routed to this delegate's view type.
        val emptyItem = item as DiaryEmptyItem
        // Kept on the holder so the click handler reads it at tap time; after recycling, a tap
        // reports the item bound last, not the one from an earlier bind.
        holder.item = emptyItem

        // Setting a handler on each bind replaces the earlier one instead of adding to it.
        holder.itemView.setOnClickListener {
            holder.item?.let { holder.listener.onItemClick(it) }
        }
    }

    class ViewHolder(view: View, val listener: DiaryAdapter.Listener) : RecyclerView.ViewHolder(view) {

        var item: DiaryEmptyItem? = null

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
