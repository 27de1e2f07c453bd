/*
 * Renders ClubSwitcherItem rows in a RecyclerView. Each row shows a logo on a tinted background,
 * the club name, and today's opening hours when there are any. The selected club is greyed out and
 * disabled. The owner replaces items and then calls notifyDataSetChanged. Clicks go to listener,
 * which must be set before any row is clicked. The image loader and brand colour are
 * field-injected.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.applyTint
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ClubSwitcherAdapter @Inject constructor(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ClubSwitcherItem> = listOf()
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var primaryColor: PrimaryColor

    lateinit var listener: Listener

    interface Listener {
        fun onItemClicked(item: ClubSwitcherItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val item = items[position]

            this.item = item

            // mutate gives this row its own drawable state, so tinting it does not recolour other
            // views that share the same background resource.
            val background = clubBackground.background.mutate()
            background.applyTint(item.logoBackgroundColor)

            // The logo is fetched through the injected loader, center-cropped, and loaded into
            // this holder's icon.
            val builder = imageLoader.load(item.logoUrl)
            builder.centerCrop()
            builder.into(clubIcon)

            clubName.text = item.name

            // Null and "" both hide the icon and text. Holders are recycled, so both branches must
            // set visibility explicitly or a row could keep the hours of an earlier club.
            if (!item.openingHoursToday.isNullOrEmpty()) {
                openingHours.text = item.openingHoursToday
                openingHoursIcon.setColorFilter(primaryColor.colorValue)
                openingHours.visible()
                openingHoursIcon.visible()
            } else {
                openingHours.gone()
                openingHoursIcon.gone()
            }

            // The current club's row is disabled and gets the secondary background, and every
            // other row is white. Both colours are set each time because of recycling.
            root.isEnabled = !item.isSelected
            if(item.isSelected) {
                root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bg_screen_secondary))
            } else {
                root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
            // A new click handler is attached on each bind and captures this row's item, so a
            // recycled holder reports the club it now shows.
            root.onClick {
                listener.onItemClicked(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = parent.inflate(R.layout.view_holder_club_switcher_list_item)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        lateinit var item: ClubSwitcherItem
        /**
         * The views are looked up once when the holder is created and reused on every bind.
         */
        val root: View = itemView.findViewById(R.id.root)
        val clubBackground: View = itemView.findViewById(R.id.club_icon_background)
        val clubIcon: ImageView = itemView.findViewById(R.id.club_icon)
        val clubName: TextView = itemView.findViewById(R.id.club_name)
        val openingHoursIcon: ImageView = itemView.findViewById(R.id.opening_hours_icon)
        val openingHours: TextView = itemView.findViewById(R.id.club_opening_hours)
    }
}
