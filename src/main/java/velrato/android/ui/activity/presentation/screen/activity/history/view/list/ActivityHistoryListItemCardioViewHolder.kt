/*
 * Row holder for cardio history that adds the cardio content to the activity card once, when it is
 * created, and fills duration, distance and speed on each bind. Distance and speed are always
 * written but are shown only when the entry has a distance.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import velrato.android.common.extensions.addCardContent
import velrato.android.common.extensions.formatNumber
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem
import velrato.android.virtuagym.pro.sportgooi.R

class ActivityHistoryListItemCardioViewHolder(itemView: View) : ActivityHistoryListItemViewHolder(itemView) {
    init {
        // Added in the constructor, not in bind, so a recycled holder does not collect a second
        // copy of the content.
        val card = itemView.findViewById<CardView>(R.id.activity_info_card)
        card.addCardContent(R.layout.view_holder_activity_history_list_item_card_content_cardio, true)
    }

    override fun bind(typeData: ActivityHistoryItem.TypeData) {
        // Any other TypeData makes this cast throw, so this holder must only be used by the cardio
        // adapter.
        val data = typeData as ActivityHistoryItem.CardioTypeData

        itemView.findViewById<TextView>(R.id.duration).text = data.durationText

        val distanceValue = formatNumber(data.distance.value)
        val distanceUnit = itemView.resources.getString(data.distance.unit.nameResId)

        itemView.findViewById<TextView>(R.id.distance_value).text = "$distanceValue $distanceUnit"
        // INVISIBLE rather than GONE keeps the space in the layout, so rows stay aligned.
        itemView.findViewById<TextView>(R.id.distance_value).visibility = if (data.hasDistance) View.VISIBLE else View.INVISIBLE

        val speedValue = formatNumber(data.speed.value)
        val speedUnit = itemView.resources.getString(data.speed.unit.nameResId)

        itemView.findViewById<TextView>(R.id.speed).text = "$speedValue $speedUnit"
        // Speed is shown or hidden by hasDistance as well.
        itemView.findViewById<TextView>(R.id.speed).visibility = if (data.hasDistance) View.VISIBLE else View.INVISIBLE
    }
}
