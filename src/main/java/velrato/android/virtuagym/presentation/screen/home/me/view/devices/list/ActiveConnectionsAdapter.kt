/*
 * Shows connection items as RecyclerView rows, binding each item's icon, name and subtitle and
 * passing row taps to the Listener. The caller replaces items, and this adapter does not notify
 * the RecyclerView itself.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.devices.list

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_active_connection_item.view.*

internal class ActiveConnectionsAdapter(
    val listener: Listener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Assigning a new list does not refresh rows; the caller must call a notify method afterwards.
    var items: List<ConnectionListItem> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).also {
            val item = items[position]

            // The image is set from iconRes and the two text fields from descriptionRes and
            // subtitleRes; each must hold a resource of the kind it is used as.
            it.itemView.connection_image.setImageResource(item.iconRes)
            // A descriptionRes with no matching string makes getString throw; the row then shows
            // an empty name rather than crashing, and the subtitle below is handled the same way.
            try {
                it.itemView.connection_name.text = it.itemView.context.getString(item.descriptionRes)
            } catch (e: Resources.NotFoundException) {
                it.itemView.connection_name.text = null
            }
            try {
                it.itemView.connection_subtitle.text = it.itemView.context.getString(item.subtitleRes)
            } catch (e: Resources.NotFoundException) {
                it.itemView.connection_subtitle.text = null
            }
            // A recycled view gets a new listener on every bind, so a tap reports the item bound
            // last, not an earlier one.
            it.itemView.setOnClickListener { listener.onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_active_connection_item)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            /**
             * Equals the default view type 0, since getItemViewType is not overridden.
             */
            const val viewType = 0
        }
    }

    interface Listener {
        fun onItemClick(connectionListItem: ConnectionListItem)
    }
}
