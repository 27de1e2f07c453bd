/*
 * Renders a list of navigation items as RecyclerView rows, each with an icon, a title and an
 * optional subtitle, and reports row taps to the listener. Callers assign items, and the default
 * setter triggers no refresh, so a notify call on the adapter must follow. Every bind looks up the
 * row's views by id again.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.pro.sportgooi.R

class NavigationCardAdapter constructor(val listener: Listener) :
    RecyclerView.Adapter<NavigationCardAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClicked(item: NavigationCardItem)
    }

    var items: List<NavigationCardItem> = emptyList()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Set at the start of every bind, before the click handler is attached. The handler reads
        // it at tap time, so a recycled row reports the item it currently shows.
        lateinit var item: NavigationCardItem
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.item = items[position]
        val imageView = holder.itemView.findViewById<BrandAwareImageView>(R.id.icon)
        imageView.setImageResource(holder.item.iconResId)
        val titleResId = holder.item.titleResId
        // A resource title wins over a custom title. With no resource id and a null or empty
        // custom title, the row shows a dash.
        val buttonTitle = when {
            titleResId != null -> holder.itemView.resources.getString(titleResId)
            !holder.item.customTitle.isNullOrEmpty() -> holder.item.customTitle!!
            else -> "-"
        }
        holder.itemView.findViewById<TextView>(R.id.title_view).text = buttonTitle

        val subtitleResId = holder.item.subtitleResId
        if (subtitleResId != null) {
            val subtitleTextView = holder.itemView.findViewById<TextView>(R.id.subtitle_view)
            subtitleTextView.setText(subtitleResId)
            subtitleTextView.show()
        } else if (!holder.item.customSubtitle.isNullOrEmpty()) {
            val subtitleTextView = holder.itemView.findViewById<TextView>(R.id.subtitle_view)
            subtitleTextView.text = holder.item.customSubtitle!!
            subtitleTextView.show()
        } else {
            // Hidden explicitly because a recycled row may still show the subtitle of a previous
            // item.
            holder.itemView.findViewById<TextView>(R.id.subtitle_view).hide()
        }

        holder.itemView.onClick {
            listener.onItemClicked(holder.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.view_holder_navigation_card)
        return ViewHolder(view)
    }
}
