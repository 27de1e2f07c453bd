/*
 * Creates and binds the challenge tiles of the overview grid, filling in the image, pro badge,
 * time left, name, click handler and, for joined challenges, a progress bar. When 24 hours or less
 * remain, the time left is a per-second countdown whose subscription lives on the
 * ChallengeViewHolder; otherwise it is a plural days-left text. Holders are recycled, so each bind
 * first stops any earlier countdown. It also compares the old and new challenge ids to decide
 * whether a change in progress may animate.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.ioToMainObservable
import velrato.android.common.extensions.show
import velrato.android.common.extensions.subscribeOnNext
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.animation.ProgressBarAnimation
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import rx.Observable
import rx.schedulers.Schedulers

/**
 * itemWidth is a fraction of the parent's width; null leaves the inflated layout size untouched.
 */
class ChallengeItemDelegateAdapter(
        private val itemWidth: Float?,
        private val onItemClick: (Challenge) -> Unit
) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = parent.inflate(R.layout.view_holder_challenge_grid_item)

        itemWidth?.let {
            // Width and height get the same value, so the tile is square; for example 0.5 with a
            // parent measured at 1080 px gives 540 by 540 px.
            itemView.layoutParams.width = (it * parent.measuredWidth).toInt()
            itemView.layoutParams.height = (it * parent.measuredWidth).toInt()
        }

        return ChallengeViewHolder(itemView)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val challengeViewHolder = holder as ChallengeViewHolder
        val challengeItem = item as ChallengeItem
        val onItemClick = onItemClick

        // Stops the countdown left from the holder's previous challenge and resets the
        // subscription to null, so a recycled holder never ticks for two challenges and a fresh
        // countdown can start below.
        challengeViewHolder.unsubscribeCountdown()

        // True on the first bind or when the holder gets the same challenge again by remoteId;
        // only then may the progress bar animate.
        val isSame = challengeViewHolder.challenge == null || challengeViewHolder.challenge!!.remoteId == challengeItem.challenge.remoteId

        val challenge = challengeItem.challenge
        // Stored before use, because the rest of the bind and the countdown lambda read the
        // challenge from the holder.
        challengeViewHolder.challenge = challenge

        challengeViewHolder
                .imageLoader
                .loadThumb(challenge.thumb, ImageQualityPath.CHALLENGE_THUMB_600_600)
                .centerCrop()
                .into(challengeViewHolder.itemView.findViewById<ImageView>(R.id.background_picture))

        if (challengeViewHolder.challenge!!.isProOnly) {
            challengeViewHolder.itemView.findViewById<ImageView>(R.id.pro_icon).show()
        } else {
            challengeViewHolder.itemView.findViewById<ImageView>(R.id.pro_icon).hide()
        }

        val remainingSeconds = challengeViewHolder.challenge!!.remainingSeconds
        // With no remaining time, 0 or less, the label is hidden.
        if (remainingSeconds < 1) {
            challengeViewHolder.itemView.findViewById<TextView>(R.id.text_left).hide()
        } else {
            // Rounds up to whole hours: 3601 seconds gives 2 hours, and 86400 seconds gives
            // exactly 24, which still takes the countdown branch.
            val remainingHours = ceil(remainingSeconds.toFloat() / TimeUnit.HOURS.toSeconds(1).toFloat()).toInt()
            if (remainingHours <= 24) {
                // unsubscribeCountdown above has just set this to null, so each bind in this range
                // starts a new countdown.
                if (challengeViewHolder.countdownSubscription == null) {
                    // Emits at once and then every second; each tick reads remainingSeconds again
                    // from whatever challenge the holder has now, not from a value captured at
                    // bind time.
                    challengeViewHolder.countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                            .ioToMainObservable()
                            .subscribeOnNext {
                                if (challengeViewHolder.challenge != null) {
                                    val remainingSeconds = challengeViewHolder.challenge!!.remainingSeconds
                                    // A value of 0 is still shown; once the value goes negative,
                                    // the label hides and the countdown stops itself.
                                    if (remainingSeconds >= 0) {
                                        val durationLeft = Duration(remainingSeconds, TimeUnit.SECONDS)
                                        val timeLeft = challengeViewHolder.durationFormatter.format(durationLeft, DurationFormatter.DurationFormat.TECHNICAL)

                                        challengeViewHolder.itemView.findViewById<TextView>(R.id.text_left).show()
                                        challengeViewHolder.itemView.findViewById<TextView>(R.id.text_left).text = timeLeft
                                    } else {
                                        challengeViewHolder.itemView.findViewById<TextView>(R.id.text_left).hide()

                                        challengeViewHolder.unsubscribeCountdown()
                                    }
                                } else {
                                    // Stops ticking if the holder no longer has a challenge.
                                    challengeViewHolder.unsubscribeCountdown()
                                }
                            }
                }
            } else {
                // Rounds hours up to days: 25 hours gives 2 days, and 48 hours also gives 2.
                val remainingDays = ceil(remainingHours.toFloat() / TimeUnit.DAYS.toHours(1))
                challengeViewHolder.itemView.findViewById<TextView>(R.id.text_left).show()
                // The day count is passed twice, once to pick the plural form and once as the
                // format argument.
                challengeViewHolder.itemView.findViewById<TextView>(R.id.text_left).text = challengeViewHolder.itemView.resources.getQuantityString(R.plurals.x_days_left, remainingDays.toInt(), remainingDays.toInt())
            }
        }

        challengeViewHolder.itemView.findViewById<TextView>(R.id.challenge_name).text = challengeViewHolder.challenge!!.name
        // The listener reads the holder's challenge at click time, so it reports whichever
        // challenge is bound when the tap happens.
        challengeViewHolder.itemView.setOnClickListener { onItemClick(challengeViewHolder.challenge!!) }

        // The progress bar and the progress overlay appear only for joined challenges whose item
        // asks for the joined state; other tiles get the text gradient overlay.
        if (challengeViewHolder.challenge!!.joined && challengeItem.showJoinedState) {
            val progressPercentage = challengeViewHolder.challenge!!.progressPercentage

            val progressBar = challengeViewHolder.itemView.findViewById<ProgressBar>(R.id.challenge_progress_bar)
            // Any positive progress is raised to at least 8 so it stays visible: 3 becomes 8, 40
            // stays 40, and 0 or less gives 0.
            val to = if (progressPercentage > 0) Math.max(progressPercentage, 8) else 0

            // tiny hack to prevent scrolling in the views with DiffUtil causing the animation to replay
            if (progressBar.progress != to && isSame) {
                // Animates from the bar's current progress to the target over 300 ms.
                val progressBarAnimation = ProgressBarAnimation(progressBar, progressBar.progress.toFloat(), to.toFloat(), progressBar.secondaryProgress.toFloat(), 0f)
                progressBarAnimation.duration = 300
                progressBar.startAnimation(progressBarAnimation)
            } else {
                // When the holder has been recycled for another challenge, or the value is
                // unchanged, the bar jumps straight to the target, so it never animates from the
                // previous tile's progress.
                progressBar.progress = to
            }

            challengeViewHolder.itemView.findViewById<ProgressBar>(R.id.challenge_progress_bar).show()
            challengeViewHolder.itemView.findViewById<ImageView>(R.id.overlay_image)
                    .setImageDrawable(ResourcesCompat.getDrawable(challengeViewHolder.itemView.resources, R.drawable.diary_item_overlay, null))
        } else {
            challengeViewHolder.itemView.findViewById<ProgressBar>(R.id.challenge_progress_bar).hide()
            challengeViewHolder.itemView.findViewById<ImageView>(R.id.overlay_image)
                    .setImageDrawable(ResourcesCompat.getDrawable(challengeViewHolder.itemView.resources, R.drawable.ic_gradient_under_text_view, null))
        }
    }
}
