/*
 * Binds a fixed list of BodyCompositionListItem rows into RecyclerView cards, each showing a
 * tinted circle, a description and a value text. onCreateViewHolder stores each card's original
 * foreground in a tag. onBindViewHolder then removes that foreground for non-clickable rows and
 * restores it for clickable ones. Clickable rows get a chevron and a ViewClickListener on the
 * card, and the other rows get neither.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ViewClickListener
import velrato.android.common.extensions.applyColor
import velrato.android.common.extensions.hide
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.pro.sportgooi.R

class BodyCompositionListAdapter(val items: List<BodyCompositionListItem>,
                                 val listener: BodyCompositionListViewHolder.Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The item count follows the list given at construction, and the adapter never changes that
     * list.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = items.get(position)
        // The cast holds because onCreateViewHolder only ever creates
        // BodyCompositionListViewHolder.
        val viewHolder = (holder as BodyCompositionListViewHolder)
        viewHolder.item = listItem

        val circle = viewHolder.itemView.findViewById<ImageView>(R.id.circle)
        // mutate gives this view its own drawable state, so tinting it does not change other views
        // that share the same background drawable.
        val r = circle.background.mutate()
        r.applyColor(viewHolder.item.color)
        val descriptionText = viewHolder.itemView.findViewById<TextView>(R.id.description)
        descriptionText.text = viewHolder.item.description

        val valueText = viewHolder.itemView.findViewById<TextView>(R.id.value)
        valueText.text = viewHolder.item.valueText

        // Views get recycled, so every binding sets the click listener or clears it. The chevron
        // and the touch feedback foreground are also shown again for rows that are clickable.
        if (viewHolder.item.clickable) {
            viewHolder.itemView.findViewById<ImageView>(R.id.chevron).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<CardView>(R.id.root).let { it.foreground = it.getTag(R.id.root) as Drawable? }
            viewHolder.itemView.findViewById<CardView>(R.id.root).setOnClickListener(ViewClickListener(viewHolder))
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.chevron).hide()
            viewHolder.itemView.findViewById<CardView>(R.id.root).foreground = null
            viewHolder.itemView.findViewById<CardView>(R.id.root).setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_body_composition_list_item, parent, false)
        // The foreground is saved once per inflated view, before any binding can clear it, and the
        // clickable branch reads this tag back.
        itemView.findViewById<CardView>(R.id.root).let { it.setTag(R.id.root, it.foreground) }
        return BodyCompositionListViewHolder(itemView, listener)
    }
}
