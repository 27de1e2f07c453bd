/*
 * Header rows of the connection list are shown here. createViewHolder inflates the header layout
 * into a ViewHolder, and bindViewHolder stores the ConnectionListHeaderItem on that holder and
 * sets its title text from the item's string resource.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ConnectionHeaderItemDelegateAdapter @Inject constructor() : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_connections_header_item))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException unless the caller pairs this delegate only with its
        // own ViewHolder and with ConnectionListHeaderItem entries.
        val viewHolder = holder as ViewHolder
        viewHolder.item = item as ConnectionListHeaderItem

        viewHolder.itemView.findViewById<TextView>(R.id.title).text = viewHolder.itemView.resources.getString(viewHolder.item.titleResId)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned in bindViewHolder; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: ConnectionListHeaderItem
    }
}
