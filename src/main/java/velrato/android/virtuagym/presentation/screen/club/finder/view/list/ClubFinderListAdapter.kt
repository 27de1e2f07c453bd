/*
 * Feeds club rows to a RecyclerView: each holder inflates one row layout, and
 * ClubFinderListItemViewHolder fills it from the item at its position.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * It has a single view type. Assigning items does not notify, so the caller must call
 * notifyDataSetChanged.
 */
class ClubFinderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until items are assigned.
     */
    var items: List<ClubFinderListItem> = listOf()

    override fun getItemCount() = items.count()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.view_holder_club_list_item, parent, false)
        return ClubFinderListItemViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ClubFinderListItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClubFinderListItemViewHolder).bind(items[position])
    }

}
