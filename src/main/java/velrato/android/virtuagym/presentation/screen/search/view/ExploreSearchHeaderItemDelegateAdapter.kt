/*
 * Creates and binds header rows of the explore search list. createViewHolder inflates the header
 * layout into an ExploreSearchHeaderItemViewHolder that carries the listener. bindViewHolder
 * stores the ExploreSearchListHeaderItem on the holder, then sets the title, an optional subtitle
 * and an optional top action from that item.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R

import app.clicks.ViewClickListener

class ExploreSearchHeaderItemDelegateAdapter(
    private val listener: ExploreSearchHeaderItemViewHolder.Listener
) : ViewTypeDelegateAdapter {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = ExploreSearchHeaderItemViewHolder(
            parent.inflate(R.layout.view_holder_explore_search_header_item),
            listener
        )

        return viewHolder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ExploreSearchHeaderItemViewHolder
        // Both casts throw ClassCastException if this delegate is given a holder or item of
        // another type.
        val headerItem = item as ExploreSearchListHeaderItem
        viewHolder.item = headerItem
        
        // Each branch sets visibility explicitly because RecyclerView reuses holders, so a holder
        // last bound to a header with shouldShowAll true would otherwise keep its action visible.
        if (headerItem.shouldShowAll) {
            viewHolder.itemView.findViewById<BrandAwareTextView>(R.id.top_action_text).setOnClickListener(
                ViewClickListener(viewHolder)
            )
            viewHolder.itemView.findViewById<BrandAwareTextView>(R.id.top_action_text).show()
        } else {
            viewHolder.itemView.findViewById<BrandAwareTextView>(R.id.top_action_text).hide()
        }
        
        viewHolder.itemView.findViewById<TextView>(R.id.title).text = viewHolder.item.title
        // A null or empty subtitle hides the view, so a header whose subtitle is "" shows only its
        // title.
        if (viewHolder.item.subtitle.isNullOrEmpty().not()) {
            viewHolder.itemView.findViewById<TextView>(R.id.subtitle).text = viewHolder.item.subtitle
            viewHolder.itemView.findViewById<TextView>(R.id.subtitle).show()
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.subtitle).hide()
        }
    }
}
