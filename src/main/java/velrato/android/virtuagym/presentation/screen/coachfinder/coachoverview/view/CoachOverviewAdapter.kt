/*
 * Binds CoachOverviewItem entries into grid cells showing the coach's name, thumbnail and job
 * title, plus a checkmark when the coach is connected to the user. Item count and binding both
 * read from the adapter's own items list rather than the ListAdapter's list, so callers replace
 * items and call notifyDataSetChanged, as the activity does. Each view holder injects its own
 * ImageLoader when it is created. Clicks go to the listener along with the picture holder view,
 * which then serves as the shared element.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.model.CoachOverviewItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_coaches_overview_item_layout.view.*
import javax.inject.Inject

class CoachOverviewAdapter(var listener: OnCoachClickListener) : ListAdapter<CoachProfile, RecyclerView.ViewHolder?>(
    EventDiffCoachCallback()
) {

    /**
     * Positions index into this list, and the activity replaces it wholesale.
     */
    var items: MutableList<CoachOverviewItem> = ArrayList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates CoachProfileViewHolder, so this cast holds.
        val coachProfileHolder = holder as CoachProfileViewHolder
        // The holder keeps the bound item so that a later click reports the coach currently shown,
        // not one from before recycling.
        coachProfileHolder.item = items[position]

        coachProfileHolder.itemView.coach_name.text = coachProfileHolder.item.coachProfile.fullName

        val imageRequest = coachProfileHolder.imageLoader.loadThumb(coachProfileHolder.item.coachProfile.thumbId, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
        imageRequest.centerCrop()
        imageRequest.into(coachProfileHolder.itemView.coach_picture)

        // The member id becomes the transition name, so member 42 yields "42"; openCoachProfile
        // reads it back with getTransitionName, and each cell needs a distinct id.
        ViewCompat.setTransitionName(coachProfileHolder.itemView.coach_picture_holder, coachProfileHolder.item.coachProfile.memberId.toString())
        coachProfileHolder.itemView.profession.text = coachProfileHolder.item.coachProfile.jobTitle
        coachProfileHolder.itemView.setOnClickListener { coachProfileHolder.onClick() }

        // Both branches are needed because a recycled cell keeps whatever checkmark visibility it
        // had before.
        if (coachProfileHolder.item.isConnectedToUser) {
            coachProfileHolder.itemView.connected_with_coach_checkmark.visibility = View.VISIBLE
        }
        else {
            coachProfileHolder.itemView.connected_with_coach_checkmark.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(
            R.layout.view_holder_coaches_overview_item_layout
        )
        return CoachProfileViewHolder(
            view,
            listener
        )
    }

    class CoachProfileViewHolder(itemView: View, val listener: OnCoachClickListener)
        : RecyclerView.ViewHolder(itemView) {

        lateinit var item: CoachOverviewItem

        @Inject
        lateinit var imageLoader: ImageLoader

        /**
         * Injection runs in the constructor so imageLoader is set before the first bind.
         */
        init {
            Injector.getViewComponent(itemView).injectCoachProfileViewHolder(this)
        }

        fun onClick(){
            listener.onCoachClick(item.coachProfile, itemView.coach_picture_holder)
        }

        companion object {
            const val VIEW_TYPE: Int = 0
        }
    }

    /**
     * The adapter calls this with the coach and the picture holder view of the tapped cell.
     */
    interface OnCoachClickListener {
        fun onCoachClick(item: CoachProfile, view: View)
    }
}
