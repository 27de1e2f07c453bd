/*
 * Draws each FilterEquipmentItem as a card and passes clicks to the listener. The adapter never
 * changes isSelected itself, so the code that toggles an item or replaces items has to notify the
 * adapter for the colours to update.
 */
package velrato.android.common.presentation.screen.equipmentfilter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Grid of equipment options; a selected option is drawn in the primary colour.
 */
class FilterEquipmentAdapter(val listener: Listener) : RecyclerView.Adapter<FilterEquipmentAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClicked(item: FilterEquipmentItem)
    }

    /**
     * getItemCount and onBindViewHolder read this list directly, so it must hold every shown item
     * in display order.
     */
    var items: MutableList<FilterEquipmentItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_filter_equipment, parent, false)
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {
        @Inject lateinit var primaryColor: PrimaryColor
        @Inject lateinit var imageLoader: ImageLoader
        @Inject lateinit var dimensionConverter: DimensionConverter

        lateinit var item: FilterEquipmentItem

        private val card: CardView = view.findViewById(R.id.card)
        private val title: TextView = view.findViewById(R.id.title)

        init {
            // Injection runs in init because bind needs primaryColor and dimensionConverter from
            // the first bind onward.
            CommonInjector.getViewComponent(view).injectFilterEquipmentViewHolder(this)
            // The listener is set once per holder and reads item when clicked, so a recycled
            // holder reports the item it was last bound to.
            itemView.setOnClickListener { listener.onItemClicked(item) }
        }

        fun bind(item: FilterEquipmentItem) {
            this.item = item
            title.text = item.name
            // A selected option gets the primary colour, white text and 4dp elevation; an
            // unselected one gets a white card, primary text colour and 1dp, so selected cards
            // stand out.
            if (item.isSelected) {
                card.setCardBackgroundColor(primaryColor.getColorValue())
                title.setTextColor(itemView.resources.getColor(android.R.color.white))
                card.cardElevation = dimensionConverter.dpToPx(4f).toFloat()
            } else {
                card.setCardBackgroundColor(itemView.resources.getColor(android.R.color.white))
                title.setTextColor(itemView.resources.getColor(R.color.fg_text_primary))
                card.cardElevation = dimensionConverter.dpToPx(1f).toFloat()
            }
        }
    }
}
