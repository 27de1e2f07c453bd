/*
 * Holds one club row of the club finder list and fills it from a ClubFinderListItem. The
 * constructor injects the image loader and the bus, then looks up the row's views once. bind
 * relies on those views and reuses them for each item the row shows. Tapping the row publishes a
 * ClubFinderListItemClicked for the bound item on ClubFinderBus.listItemClicked.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ClubFinderListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var clubFinderBus: ClubFinderBus

    private var clubIcon: ImageView? = null
    private var clubIconBackground: RelativeLayout? = null
    private var clubName: TextView? = null
    private var clubAddress: TextView? = null
    private var clubOpeningHours: TextView? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        // Injection has to come first, because bind uses imageLoader and lateinit fields throw if
        // they are read before being set.
        Injector.getViewComponent(itemView).injectClubFinderListItemViewHolder(this)

        clubIcon = itemView.findViewById(R.id.club_icon)
        clubIconBackground = itemView.findViewById(R.id.club_icon_background)
        clubName = itemView.findViewById(R.id.club_name)
        clubAddress = itemView.findViewById(R.id.club_address)
        clubOpeningHours = itemView.findViewById(R.id.club_opening_hours)
        itemView.findViewById<View>(R.id.club_opening_hours_container)
    }

    fun bind(clubFinderListItem: ClubFinderListItem) {

        // The print logo takes priority over the plain logo. Null and empty URLs both fall
        // through, so a club with neither passes null to loadThumb.
        val imageUrl: String?
        if (!clubFinderListItem.printLogoUrl.isNullOrEmpty()) {
            imageUrl = clubFinderListItem.printLogoUrl
        } else if (!clubFinderListItem.logoUrl.isNullOrEmpty()) {
            imageUrl = clubFinderListItem.logoUrl
        } else {
            imageUrl = null
        }

        imageLoader.loadThumb(imageUrl, ImageQualityPath.CLUB_IMAGE_300_120)
                .into(clubIcon!!)

        val iconBackground = clubIconBackground!!.background
        // mutate() gives this background its own drawable state, so tinting one row does not
        // recolor other views that share the drawable. With SRC_IN, a gradientColor of 0 makes the
        // shape fully transparent.
        iconBackground.mutate().setColorFilter(clubFinderListItem.gradientColor, PorterDuff.Mode.SRC_IN)

        clubName!!.text = clubFinderListItem.name
        clubAddress!!.text = clubFinderListItem.streetName


        // A club with no opening periods shows a dash. A club that has periods but returns an
        // empty string for today shows the closed text instead.
        if (clubFinderListItem.openingPeriodHandler.openingPeriods.size == 0) {
            clubOpeningHours!!.text = "-"
        } else {
            val nowAsText = clubFinderListItem.openingPeriodHandler.getTodayOpeningHours()
            if (nowAsText.isNotEmpty()) {
                clubOpeningHours!!.text = nowAsText
            } else {
                clubOpeningHours!!.text = itemView.resources.getString(R.string.closed)
            }
        }
        // The listener is replaced on every bind, so a recycled row reports the item it shows now,
        // not the first item it was bound to.
        itemView.setOnClickListener { ClubFinderBus.listItemClicked.onNext(ClubFinderListItemClicked(clubFinderListItem)) }
    }
}
