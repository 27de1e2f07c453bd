/*
 * Binds one workout-plan card in the diary list. It casts the generic list item to
 * DiaryWorkoutItem and stores it on the holder, then fills the card from its fields: thumbnail,
 * title, progress text, the multi-day line, the done badge and the menu button. The holder gets
 * its ImageLoader injected when it is constructed, so the thumbnail request can be built during
 * any bind. Both click handlers read the holder's current item when clicked and pass it to the
 * listener. Most views are switched in both branches, because RecyclerView reuses holders and a
 * view keeps whatever state an earlier item left on it.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.setClickListener
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.RoundedCornersImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.pro.sportgooi.R
import images.thumbBuilder
import javax.inject.Inject
import listeners.AnimatorConfigurator
import listeners.ScaleAnimationHelper

class DiaryDayWorkoutsDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_calendar_workout))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ViewHolder
        // The item is kept on the holder, and the click lambdas below read it at click time, so
        // after a rebind they report the new item rather than the one bound when the listener was
        // set.
        viewHolder.item = item as DiaryWorkoutItem

        val cardView: CardView = viewHolder.itemView.findViewById(R.id.card)
        viewHolder.setKeyline(cardView, viewHolder.item.isFullGrid)
        // An empty thumb id skips the image loader entirely and shows the bundled fallback
        // drawable directly.
        if (viewHolder.item.planThumbId.isEmpty()) {
            val placeholder =
                AppCompatResources.getDrawable(viewHolder.itemView.context, R.drawable.workout_fallback_image)
            viewHolder.itemView.findViewById<RoundedCornersImageView>(R.id.background_picture)
                .setImageDrawable(placeholder)
        } else {
            // The same fallback drawable is handed to the builder, so a loaded thumbnail and a
            // missing one fall back to the same picture.
            val requestBuilder = thumbBuilder(
                viewHolder.imageLoader,
                viewHolder.item.planThumbId,
                ImageQualityPath.IMAGE_1280_720,
                R.drawable.workout_fallback_image
            )
            val imageView = viewHolder.itemView.findViewById(R.id.background_picture) as RoundedCornersImageView
            requestBuilder.into(imageView)
        }

        viewHolder.itemView.findViewById<TextView>(R.id.title).text = viewHolder.item.planName
        // For example, 3 done out of 5 gives "3/5", which is inserted into the activities-done
        // format string.
        val doneActivitiesString = "${viewHolder.item.amountOfDoneActivities}/${viewHolder.item.amountOfActivities}"
        val subText = viewHolder.itemView.resources.getString(R.string.training_details_activities_done, doneActivitiesString)
        viewHolder.itemView.findViewById<TextView>(R.id.subtitle).text = subText
        // The day line appears only for plans longer than one day. For example, current day 2 of 4
        // with dayName "Legs" gives the capitalized day word, then "2/4 · Legs".
        if (viewHolder.item.planTotalDays > 1) {
            var daysString =
                "${viewHolder.itemView.resources.getString(R.string.day).capitalize()} ${viewHolder.item.planCurrentDay}/${viewHolder.item.planTotalDays}"

            // A null or empty dayName leaves off the middle-dot suffix.
            viewHolder.item.dayName?.let {
                if (it.isNotEmpty()) {
                    daysString = "$daysString \u00b7 ${viewHolder.item.dayName}"
                }
            }
            viewHolder.itemView.findViewById<TextView>(R.id.multiple_days_text).text = daysString
            viewHolder.itemView.findViewById<TextView>(R.id.multiple_days_text).show()
            viewHolder.itemView.findViewById<ImageView>(R.id.multiple_days_icon).show()
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.multiple_days_text).hide()
            viewHolder.itemView.findViewById<ImageView>(R.id.multiple_days_icon).hide()
        }

        if (viewHolder.item.allDone) {
            // The celebration plays only while the done icon is GONE, so rebinding an item whose
            // icon is already showing does not replay it.
            if (viewHolder.itemView.findViewById<ImageView>(R.id.done_icon).visibility == View.GONE) {
                viewHolder.itemView.findViewById<ImageView>(R.id.done_icon).show()
                // These lines set the start state the animations run from: a transparent,
                // half-size check icon, and sparkles that are opaque but have zero scale.
                viewHolder.itemView.findViewById<ImageView>(R.id.done_icon).alpha = 0f
                viewHolder.itemView.findViewById<ImageView>(R.id.done_icon).scaleX = 0.5f
                viewHolder.itemView.findViewById<ImageView>(R.id.done_icon).scaleY = 0.5f

                viewHolder.itemView.findViewById<ImageView>(R.id.sparkles).show()
                viewHolder.itemView.findViewById<ImageView>(R.id.sparkles).scaleX = 0f
                viewHolder.itemView.findViewById<ImageView>(R.id.sparkles).scaleY = 0f
                viewHolder.itemView.findViewById<ImageView>(R.id.sparkles).alpha = 1f

                // The check icon starts after 250 ms and runs for 400 ms with an overshoot tension
                // of 3. Its second apply starts it only after it has been configured.
                ScaleAnimationHelper.create(viewHolder.itemView.findViewById(R.id.done_icon), 1f, 1f, 1f).apply {
                    AnimatorConfigurator.configure(this, duration = 400L, overshootTension = 3f)
                    startDelay = 250L
                }.apply {
                    start()
                }
                // The sparkles start 50 ms after the check icon and run for 800 ms with
                // deceleration.
                ScaleAnimationHelper.create(viewHolder.itemView.findViewById(R.id.sparkles), 0f, 1.8f, 1.8f).apply {
                    duration = 800L
                    interpolator = DecelerateInterpolator()
                    startDelay = 300L
                    setListener(object : AnimatorListenerAdapter() {
                        // Once the delay has passed and the animation begins, the scale jumps from
                        // 0 to 0.3, so the sparkles grow from a visible size rather than from
                        // nothing.
                        override fun onAnimationStart(animator: Animator?) {
                            viewHolder.itemView.findViewById<ImageView>(R.id.sparkles).scaleX = 0.3f
                            viewHolder.itemView.findViewById<ImageView>(R.id.sparkles).scaleY = 0.3f
                        }

                        override fun onAnimationEnd(animator: Animator?) {
                        }
                    })
                    start()
                }
            }
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.done_icon).hide()
        }

        // Clicking anywhere on the card opens the item through onItemClick.
        viewHolder.itemView.findViewById<CardView>(R.id.card).setClickListener {
            listener.onItemClick(viewHolder.item)
        }

        // Only show the menu when the plan has menu actions and not all of its activities are external.
        if (viewHolder.item.hasMenuActions && viewHolder.item.amountOfActivities > viewHolder.item.amountOfExternalActivities) {
            // For example, 4 activities with 4 external gives 4 > 4, which is false, so the menu
            // stays hidden. With 1 internal activity it shows and fades in.
            viewHolder.itemView.findViewById<ImageView>(R.id.menu_icon).show()
            viewHolder.itemView.findViewById<ImageView>(R.id.menu_icon).setClickListener {
                listener.onItemLongClick(viewHolder.item)
            }
            viewHolder.itemView.findViewById<ImageView>(R.id.menu_icon).fadeIn()
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.menu_icon).hide()
            // Clearing the listener keeps a hidden icon on a reused holder from still reacting to
            // clicks.
            viewHolder.itemView.findViewById<ImageView>(R.id.menu_icon).setOnClickListener(null)
        }

        viewHolder.showDisplayAnimation(item)
    }

    /**
     * This is an inner class so it can be tied to the enclosing adapter instance.
     */
    inner class ViewHolder(view: View) : DiaryDayViewHolder(view) {

        init {
            // Injection runs in init, so imageLoader is set before the adapter can bind this
            // holder.
            Injector.getViewComponent(view).injectDiaryDayWorkoutsViewHolder(this)
        }

        @Inject lateinit var imageLoader: ImageLoader
        /**
         * This is set at the start of each bind, before anything reads it.
         */
        lateinit var item: DiaryWorkoutItem
    }
}
