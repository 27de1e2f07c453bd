/*
 * Binds the row that sums up a day's activities from external origins. The title is a plural
 * string chosen by the activity count. The subtitle shows the activity's name only when there is
 * one activity, and up to seven thumbnails are shown when there are more. The done icon plays a
 * bubble-up and sparkle animation whenever it is found hidden. An origin icon is shown when the
 * item has an origin, and card taps go to the listener. Each holder gets its ImageLoader by
 * injection when it is created. Because holders are recycled, every branch sets the views it hides
 * or fills again.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.makeGone
import velrato.android.common.extensions.makeVisible
import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryExternalActivitiesItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class DiaryDayExternalActivitiesDelegateAdapter(val listener: DiaryAdapter.Listener) :
    ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_diary_external_activities))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {

        holder as ViewHolder

        val currentItem = item as DiaryExternalActivitiesItem
        holder.item = currentItem

        val card = holder.itemView.findViewById<CardView>(R.id.card)
        holder.setKeyline(card, currentItem.isFullGrid)

        // The count picks the plural form, for example the singular form for 1 and the plural form
        // for 3.
        holder.itemView.findViewById<TextView>(R.id.title).text = holder.itemView.resources.getQuantityString(
            R.plurals.external_activities,
            holder.item.amountOfExternalActivities
        )

        // A count of 3 hides the subtitle and shows the thumbnail row, while a count of 1 shows
        // the name and hides the row. A count of 0 takes the name branch here and the thumbnail
        // branch below.
        if (holder.item.amountOfExternalActivities > 1) {
            holder.itemView.findViewById<TextView>(R.id.subtitle).makeGone()
        } else {
            holder.itemView.findViewById<TextView>(R.id.subtitle).text = holder.item.externalActivityName
            holder.itemView.findViewById<TextView>(R.id.subtitle).makeVisible()
        }

        if (holder.item.amountOfExternalActivities == 1) {
            holder.itemView.findViewById<LinearLayout>(R.id.activity_list).makeGone()
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.activity_list).makeVisible()
            // Clears the thumbnails added by an earlier bind of this recycled holder; without this
            // they would pile up.
            holder.itemView.findViewById<LinearLayout>(R.id.activity_list).removeAllViews()

            // Only indices 0 to 6 get an image, so ten thumbnails show seven images and the rest
            // are skipped.
            holder.item.thumbs.forEachIndexed { index, thumb ->
                if (index < 7) {
                    val container = ImageView(holder.itemView.context)

                    // Loads the 180x180 thumbnail, resized to the thumbnail dimension on both
                    // sides, and uses the default activity icon if loading fails.
                    holder
                        .imageLoader
                        .loadThumb(thumb, ImageQualityPath.ACTIVITY_THUMB_180_180)
                        .resizeDimen(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
                        .error(R.drawable.ic_activity_default)
                        .into(container)
                    // The image is scaled down to fit without cropping, and the view's bounds
                    // follow the drawable's aspect ratio.
                    container.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    container.adjustViewBounds = true

                    holder.itemView.findViewById<LinearLayout>(R.id.activity_list).addView(container)
                }
            }
        }

        // The animation only runs when the done icon is currently gone. This method never hides
        // the icon again, so a recycled holder that already shows it skips the animation.
        if (holder.itemView.findViewById<ImageView>(R.id.done_icon).visibility == View.GONE) {

            holder.itemView.findViewById<ImageView>(R.id.done_icon).makeVisible()

            // Starting values for the animation: the icon is transparent at half size, and the
            // sparkles are opaque but at scale 0, so they stay unseen during their start delay.
            holder.itemView.findViewById<ImageView>(R.id.done_icon).alpha = 0f
            holder.itemView.findViewById<ImageView>(R.id.done_icon).scaleX = 0.5f
            holder.itemView.findViewById<ImageView>(R.id.done_icon).scaleY = 0.5f

            holder.itemView.findViewById<ImageView>(R.id.sparkles).makeVisible()
            holder.itemView.findViewById<ImageView>(R.id.sparkles).scaleX = 0f
            holder.itemView.findViewById<ImageView>(R.id.sparkles).scaleY = 0f
            holder.itemView.findViewById<ImageView>(R.id.sparkles).alpha = 1f

            // Play bubble up animation
            val bubbleUp =
                holder.itemView.findViewById<ImageView>(R.id.done_icon).animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
            // The icon grows from 0.5 to full size over 400 ms, with an overshoot of tension 3,
            // after a 250 ms delay.
            bubbleUp.setDuration(400).setInterpolator(OvershootInterpolator(3f))
            bubbleUp.startDelay = 250
            bubbleUp.start()

            // Play "sparkles" animation
            val sparkles =
                holder.itemView.findViewById<ImageView>(R.id.sparkles).animate()
                    .alpha(0f)
                    .scaleX(1.8f)
                    .scaleY(1.8f)
            // The sparkles fade to transparent while growing to 1.8 over 800 ms, starting 300 ms
            // in, which is 50 ms after the icon starts.
            sparkles.duration = 800
            sparkles.interpolator = DecelerateInterpolator()
            sparkles.startDelay = 300
            sparkles.setListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator?) {
                    holder.itemView.findViewById<ImageView>(R.id.sparkles).scaleX = 0.3f
                    holder.itemView.findViewById<ImageView>(R.id.sparkles).scaleY = 0.3f
                }

                override fun onAnimationEnd(animation: Animator?) {
                }
            })
            sparkles.start()
        }

        // With no origin the icon is hidden, so a recycled holder does not keep the previous
        // item's icon.
        holder.item.externalOrigin?.let { origin ->
            holder.itemView.findViewById<ImageView>(R.id.icon).setImageResource(
                ExternalOriginResources.getIconResource(origin)
            )
            holder.itemView.findViewById<ImageView>(R.id.icon).makeVisible()
        } ?: holder.itemView.findViewById<ImageView>(R.id.icon).makeGone()

        // Reads holder.item when the card is tapped, so the item currently bound is reported.
        holder.itemView.findViewById<CardView>(R.id.card).onClick {
            listener.onItemClick(holder.item)
        }
    }

    inner class ViewHolder(view: View) : DiaryDayViewHolder(view) {

        @Inject
        lateinit var imageLoader: ImageLoader

        lateinit var item: DiaryExternalActivitiesItem

        init {
            // Runs at holder creation, before any bind uses imageLoader.
            Injector.getViewComponent(view).injectDiaryDayExternalActivitiesViewHolder(this)
        }
    }

    companion object
}
