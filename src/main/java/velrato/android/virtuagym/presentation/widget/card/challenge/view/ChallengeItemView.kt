/*
 * Shows one challenge tile: its name, a thumbnail background, a progress bar, and two text lines.
 * The left line shows time left or formatted progress, and the right line shows the progress
 * label. init inflates the layout into this view, injects the image loader and fades in a loading
 * overlay. setData then fills every field and hides the overlay. init finishes injection before
 * any caller can reach setData, so the image loader is always set when setData runs.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.RoundedCornersImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.ceil

class ChallengeItemView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    @Inject
    lateinit var imageLoader: ImageLoader

    init {
        // The true argument attaches the layout to this view, which lets the findViewById calls
        // below find its children.
        this.inflate(R.layout.view_holder_challenge_item, true)
        Injector.getViewComponent(this).injectChallengeItemView(this)
        findViewById<ConstraintLayout>(R.id.loading_state).fadeIn()
    }

    private fun setBackGround(thumb: String) {
        // The thumbnail is loaded through the injected loader at the challenge-thumb quality path.
        // It is center-cropped into the rounded image view.
        val builder = imageLoader.loadThumb(thumb, ImageQualityPath.CHALLENGE_THUMB_600_600)
        builder.centerCrop()
        val backgroundPicture = findViewById<RoundedCornersImageView>(R.id.background_picture)
        builder.into(backgroundPicture)
    }

    private fun setName(name: String) {
        findViewById<TextView>(R.id.challenge_name).text = name
    }

    private fun setProgressBar(percentage: Int) {
        val minPercentageVisible = 4
        // A small positive value is raised to 4 so the bar stays visible. Example: 1 becomes 4, 50
        // stays 50, and 0 or a negative value becomes 0.
        val progress = if (percentage > 0) Math.max(percentage, minPercentageVisible) else 0
        findViewById<ProgressBar>(R.id.challenge_progress_bar).progress = progress
    }

    private fun setProgressPercentage(percentage: String) {
        findViewById<TextView>(R.id.text_right).text = percentage
    }

    private fun setProgressValue(progressValue: String) {
        findViewById<TextView>(R.id.text_left).text = progressValue
    }

    private fun setTimeLeft(challenge: Challenge) {
        val hoursInOneDay = 24
        // Hours are rounded up. Example: 3601 seconds is 1.0003 hours, which becomes 2.
        val remainingTimeInHours = (ceil(challenge.remainingSeconds / 3600.0f).toInt())
        var timeLeftText: String
        // Example: 25 hours rounds up to 2 days, 24 hours shows as 24 hours, 2 hours shows in
        // hours, and 1 hour or less shows the less-than-one-hour text.
        if (remainingTimeInHours > hoursInOneDay) {
            val daysLeft = ceil(remainingTimeInHours.toFloat() / hoursInOneDay.toFloat()).toLong()
            timeLeftText = resources.getQuantityString(R.plurals.x_days_left, daysLeft.toInt(), daysLeft)
        } else if (remainingTimeInHours > 1) {
            timeLeftText = resources.getQuantityString(R.plurals.x_hours_left, remainingTimeInHours, remainingTimeInHours)
        } else {
            timeLeftText = resources.getString(R.string.less_than_one_hour_left)
        }

        // This writes the same text_left view as setProgressValue, so a tile shows either time
        // left or progress, never both.
        findViewById<TextView>(R.id.text_left).text = timeLeftText
    }

    fun setData(challenge: Challenge) {
        setName(challenge.name)
        setBackGround(challenge.thumb)
        // Both texts are cleared first so a refilled tile keeps no stale text. For example, a
        // challenge without a goal leaves the right text empty.
        findViewById<TextView>(R.id.text_left).text = ""
        findViewById<TextView>(R.id.text_right).text = ""
        // Time left is shown only when there is an end timestamp and remaining seconds are
        // positive. In every other case the formatted progress is shown.
        if (challenge.hasEndTimestamp() && challenge.remainingSeconds > 0) {
            setTimeLeft(challenge)
        } else {
            setProgressValue(challenge.formatProgress())
        }
        if (challenge.hasGoal()) {
            setProgressPercentage(challenge.progressLabel)
        }
        setProgressBar(challenge.progressPercentage)
        // The loading overlay faded in by init is hidden only after all fields are set.
        findViewById<ConstraintLayout>(R.id.loading_state).gone()
    }
}
