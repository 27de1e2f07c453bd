/*
 * Binds the diary list card that sums up one day's single activities. The activity count picks the
 * title, the subtitle and either one thumbnail or a row of thumbnails. When every activity is
 * done, the done icon pops in with a sparkle burst, and a tinted ripple plays when the item
 * reports updated data. The holder's color and image loader are injected when it is created, and
 * each bind stores the current item on the holder so click handlers and animation callbacks read
 * it when they fire.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.makeVisible
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem
import velrato.android.virtuagym.pro.sportgooi.R
import listeners.AnimatorConfigurator
import listeners.ScaleAnimationHelper

import javax.inject.Inject

/**
 * Forwards a card tap to the listener's item click and a menu-icon tap to its long-click callback.
 */
class DiaryDaySingleActivitiesDelegateAdapter(
    private val listener: DiaryAdapter.Listener
) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflatedView = parent.inflate(R.layout.view_holder_diary_single_activities, false)
        return ViewHolder(inflatedView)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Throws a ClassCastException if the holder was not created by this delegate.
        holder as ViewHolder
        val singleActivitiesItem = item as DiarySingleActivitiesItem
        // Stored before any listener is attached, because the click lambdas and the ripple
        // callback read holder.item when they fire, not when they are created, so a recycled
        // holder always reports its latest item.
        holder.item = singleActivitiesItem

        val rippleView = holder.itemView.findViewById<ImageView>(R.id.ripple_view)
        // SRC_ATOP tints only the opaque pixels of the ripple image, so its shape stays and takes
        // the primary color.
        rippleView.setColorFilter(holder.primaryColor.getColorValue(), PorterDuff.Mode.SRC_ATOP)

        val card = holder.itemView.findViewById<CardView>(R.id.card)
        holder.setKeyline(card, singleActivitiesItem.isFullGrid)

        // Any count above one uses the plural title; a count of one or zero uses the singular one.
        if (singleActivitiesItem.amountOfActivities > 1) {
            holder.itemView.findViewById<TextView>(R.id.title).text = holder.itemView.resources.getString(R.string.activities)
        } else {
            holder.itemView.findViewById<TextView>(R.id.title).text = holder.itemView.resources.getString(R.string.activity_single)
        }

        val subtitle = holder.itemView.findViewById<TextView>(R.id.subtitle)
        if (singleActivitiesItem.amountOfActivities > 1) {
            // With 3 of 5 activities done, the format argument becomes "3/5".
            subtitle.text = holder.itemView.resources.getString(R.string.training_details_activities_done,
                singleActivitiesItem.amountOfDoneActivities.toString() + "/" + singleActivitiesItem.amountOfActivities)
        } else {
            subtitle.text = singleActivitiesItem.activityName
        }

        val singleImage = holder.itemView.findViewById<ImageView>(R.id.single_activity_image)
        val layout = holder.itemView.findViewById<LinearLayout>(R.id.activity_list)
        // Only a count of exactly one takes the single-image path; a count of zero falls into the
        // row branch and adds one view per thumb, which is none if thumbs is empty.
        if (singleActivitiesItem.amountOfActivities == 1) {
            layout.hide()
            singleImage.show()
            // An empty thumbs list leaves the URL empty instead of indexing into it; the error
            // drawable set below covers a failed load.
            val thumbUrl = if (singleActivitiesItem.thumbs.isNotEmpty()) {
                singleActivitiesItem.thumbs[0]
            } else {
                ""
            }
            val builder = holder.imageLoader.loadThumb(thumbUrl, ImageQualityPath.ACTIVITY_THUMB_180_180)
            builder.resizeDimen(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
            builder.error(R.drawable.ic_activity_default)
            builder.into(singleImage)

        } else {
            singleImage.hide()
            layout.show()
            // Holders are recycled, so the row must be cleared before filling it, or thumbnails
            // from the previously bound item would pile up.
            holder.itemView.findViewById<LinearLayout>(R.id.activity_list).removeAllViews()
            // At most 7 thumbnails are shown in the row
            for ((index, thumb) in singleActivitiesItem.thumbs.withIndex()) {
                // With 10 thumbs, only indexes 0 to 6 get a view; the rest are iterated and
                // skipped.
                if (index < 7) {
                    val iV = ImageView(holder.itemView.context)
                    val builder = holder.imageLoader.loadThumb(thumb, ImageQualityPath.ACTIVITY_THUMB_180_180)
                    builder.resizeDimen(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
                    builder.error(R.drawable.ic_activity_default)
                    builder.into(iV)
                    iV.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    iV.adjustViewBounds = true
                    holder.itemView.findViewById<LinearLayout>(R.id.activity_list).addView(iV)
                }
            }
        }

        if (singleActivitiesItem.allActivitiesDone) {
            val doneIcon = holder.itemView.findViewById<ImageView>(R.id.done_icon)
            doneIcon.apply {
                // The pop-in runs only while the icon is GONE; rebinding a done item whose icon is
                // already shown leaves it as is without replaying the animation.
                if (visibility == View.GONE) {
                    show()
                    // Start from transparent and half size so the animator has room to grow and
                    // fade the icon in.
                    alpha = 0f
                    setScaleX(0.5f)
                    setScaleY(0.5f)

                    val sparkles = holder.itemView.findViewById<ImageView>(R.id.sparkles)
                    sparkles.show()
                    sparkles.setScaleX(0f)
                    sparkles.setScaleY(0f)
                    sparkles.alpha = 1f

                    val completedAnimator = ScaleAnimationHelper.animateView(this, 1f, 1f, 1f)
                    AnimatorConfigurator.configure(completedAnimator, 400, 3f)
                    // The icon starts 250 ms after binding and the sparkles at 300 ms, so the
                    // burst trails the icon by 50 ms.
                    completedAnimator.startDelay = 250
                    completedAnimator.start()

                    val sparklesAnimator = ScaleAnimationHelper.animateView(sparkles, 0f, 1.8f, 1.8f)
                    sparklesAnimator.duration = 800
                    sparklesAnimator.interpolator = DecelerateInterpolator()
                    sparklesAnimator.startDelay = 300
                    sparklesAnimator.setListener(object : AnimatorListenerAdapter() {
                        // Jumps the sparkles to 0.3 scale when the animator begins, so the burst
                        // does not grow visibly from zero.
                        override fun onAnimationStart(animation: Animator?) {
                            holder.itemView.findViewById<ImageView>(R.id.sparkles).setScaleX(0.3f)
                            holder.itemView.findViewById<ImageView>(R.id.sparkles).setScaleY(0.3f)
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                        }
                    })
                    sparklesAnimator.start()
                }
            }
        } else {
            // Items that are not all done hide the icon, since a recycled holder may still show it
            // from an earlier item.
            holder.itemView.findViewById<ImageView>(R.id.done_icon).hide()
        }

        // A newly added item plays only its display animation; the update ripple runs only when
        // the item is not new.
        if (singleActivitiesItem.isNewAdded) {
            holder.showDisplayAnimation(singleActivitiesItem)
        } else if (singleActivitiesItem.hasUpdatedData) {
            // Clears any running ripple so a quick rebind restarts it from the beginning.
            rippleView.clearAnimation()
            rippleView.show()
            rippleView.scaleX = 1f
            rippleView.scaleY = 1f

            // Passing false lets each child animation keep its own interpolator.
            val animationSet = AnimationSet(false)
                .apply {
                    // Scales from 0 up to the screen width in pixels times the view's own size,
                    // around its center. On a 1080-pixel-wide screen the factor is 1080, which
                    // spreads the small ripple image far enough to cover the card.
                    val scaleAnimation = ScaleAnimation(0f, holder.itemView.resources.displayMetrics.widthPixels.toFloat(),
                        0f, holder.itemView.resources.displayMetrics.widthPixels.toFloat(),
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        .apply {
                            interpolator = AccelerateInterpolator(2f)
                            // Timeline: the scale runs from 200 to 800 ms and the fade from 600 to
                            // 800 ms, so the ripple fades out during the last 200 ms of its
                            // growth.
                            startOffset = 200
                            duration = 600
                            fillAfter = true
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {
                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    // Resets the flag so later rebinds of the same item do not
                                    // replay the ripple.
                                    holder.item.hasUpdatedData = false
                                }

                                override fun onAnimationRepeat(animation: Animation?) {
                                }
                            })
                        }
                    addAnimation(scaleAnimation)

                    val alphaAnimation = AlphaAnimation(1f, 0f).apply {
                        startOffset = 600
                        duration = 200
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                // Hides the ripple once it has faded, so it does not stay on the
                                // card at its filled-after scale.
                                holder.itemView.findViewById<ImageView>(R.id.ripple_view).hide()
                                holder.itemView.clearAnimation()
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })
                    }
                    addAnimation(alphaAnimation)
                }

            rippleView.startAnimation(animationSet)
        }

        // The click handler is reattached on each bind; it reads holder.item when tapped.
        holder.itemView.findViewById<CardView>(R.id.card).onClick {
            listener.onItemClick(holder.item)
        }

        val menu = holder.itemView.findViewById<ImageView>(R.id.menu_icon)
        // The menu needs menu actions and at least one activity that is not external; for example,
        // 3 activities of which all 3 are external keep the menu hidden.
        if (singleActivitiesItem.hasMenuActions && singleActivitiesItem.amountOfActivities > singleActivitiesItem.amountOfExternalActivities) {
            menu.show()
            menu.onClick {
                listener.onItemLongClick(holder.item)

            }
            menu.makeVisible()
        } else {
            menu.hide()
            // Drops the listener so a hidden menu on a recycled holder cannot fire for the
            // previous item.
            menu.setOnClickListener(null)
        }
    }

    inner class ViewHolder(view: View) : DiaryDayViewHolder(view) {

        @Inject
        lateinit var primaryColor: PrimaryColor

        @Inject
        lateinit var imageLoader: ImageLoader

        /**
         * Reassigned on each bind and read by the click and animation callbacks.
         */
        lateinit var item: DiarySingleActivitiesItem

        init {
            // Injection runs in init, so primaryColor and imageLoader are set before the first
            // bind reads them; a lateinit read before that would throw.
            Injector.getViewComponent(view).injectDiaryDaySingleActivitiesViewHolder(this)
        }
    }
}
