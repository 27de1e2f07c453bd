/*
 * Fills the common parts of a connection row. bind keeps the item, sets the icon, name and
 * subtitle from the item's resource ids, and then either writes a relative "updated" time or
 * clears that text. The method is open, so subclasses can extend it.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.pro.sportgooi.R

import kotlin.math.abs

abstract class ConnectionListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var item: ConnectionListItem

    open fun bind(item: ConnectionListItem) {
        this.item = item

        itemView.findViewById<ImageView>(R.id.connection_image).setImageResource(this.item.iconRes)
        // The name view shows descriptionRes, not a separate name field.
        itemView.findViewById<TextView>(R.id.connection_name).setText(this.item.descriptionRes)
        itemView.findViewById<TextView>(R.id.connection_subtitle).setText(this.item.subtitleRes)

        // A missing timestamp or a value of 0 or less yields null, so no time is shown.
        val updatedAtTime = this.item.timestamp?.let { timestamp ->
            timestamp.timeInMillis.takeIf { it > 0 }
        }

        // A time is shown only when all three conditions hold; a disabled item or a true
        // has_coaching_features flag clears the text.
        if (updatedAtTime != null && this.item.isEnabled() && !itemView.resources.getBoolean(R.bool.has_coaching_features)) {
            // times within one second of now are shifted one second into the past
            var time = updatedAtTime
            // Example: with now at 10,000 ms and an update at 9,600 ms, the difference is 400,
            // which is below 1000, so time becomes 8,600.
            if (abs(System.currentTimeMillis() - updatedAtTime) < 1000)
                time -= 1000

            // With minResolution 0 and FORMAT_ABBREV_RELATIVE, DateUtils returns an abbreviated
            // span measured from the current clock, which is then appended after the localized
            // "updated" prefix and a space.
            itemView.findViewById<TextView>(R.id.connection_updated_at).text = itemView.context.getString(R.string.updated) + " " + DateUtils.getRelativeTimeSpanString(
                time,
                System.currentTimeMillis(),
                0L,
                DateUtils.FORMAT_ABBREV_RELATIVE
            ).toString()
        } else {
            // Rows are recycled, so the text must be reset here; otherwise a row could keep the
            // time of an item it showed earlier.
            itemView.findViewById<TextView>(R.id.connection_updated_at).text = ""
        }
    }
}
