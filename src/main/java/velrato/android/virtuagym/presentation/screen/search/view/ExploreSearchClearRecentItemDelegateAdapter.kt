/*
 * Builds and binds the clear-recent row of the explore search list. createViewHolder inflates the
 * row layout into an ExploreSearchClearRecentItemViewHolder that carries the stored listener, and
 * bindViewHolder wires the clear_recent_text view so that a click calls that listener's
 * onClearRecentClick.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.pro.sportgooi.R

class ExploreSearchClearRecentItemDelegateAdapter(
    private val listener: ExploreSearchClearRecentItemViewHolder.Listener
) : ViewTypeDelegateAdapter {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = ExploreSearchClearRecentItemViewHolder(
            parent.inflate(R.layout.view_holder_explore_search_clear_recent_item),
            listener
        )

        return viewHolder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The cast assumes the holder came from createViewHolder above, and any other holder type
        // throws ClassCastException; the item argument is not read.
        val viewHolder = holder as ExploreSearchClearRecentItemViewHolder

        viewHolder.itemView.findViewById<BrandAwareTextView>(R.id.clear_recent_text).onClick {
            viewHolder.listener.onClearRecentClick()
        }
    }
}
