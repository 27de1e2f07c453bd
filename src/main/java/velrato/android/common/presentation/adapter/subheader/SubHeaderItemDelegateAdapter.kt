/*
 * Delegate for sub-header rows. It builds a SubHeaderItemViewHolder from view_holder_sub_header
 * via parent.inflate. On bind, it sets the header_title TextView to the item's string resource.
 */
package velrato.android.common.presentation.adapter.subheader

import android.view.ViewGroup
import android.widget.TextView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import androidx.recyclerview.widget.RecyclerView

class SubHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_sub_header)
        return SubHeaderItemViewHolder(
            view
        )
    }

    /**
     * Both casts throw unless this delegate is registered under a view type whose items are
     * SubHeaderItem. The TextView is looked up again on every bind.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as SubHeaderItemViewHolder).itemView.findViewById<TextView>(R.id.header_title).setText(
            (item as SubHeaderItem).titleResId
        )
    }
}
