/*
 * Drives the header fade of two detail screens from the app bar's vertical offset. The constructor
 * chosen sets mode and keeps the activity in target. On every offset change the listener looks up
 * the views by id on that activity and sets their alpha; on the training screen it also sets the
 * floating buttons' scale. Offsets are taken as absolute values, so the sign AppBarLayout reports
 * does not matter.
 */
package app.appbar.detail

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import velrato.android.common.presentation.widget.fab.BrandAwareFab
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.widget.appbar.AppBarRatioLayout
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Fades the header of a detail screen while the app bar scrolls.
 */
class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
    val mode: Int
    val target: Any

    constructor(activity: ChallengeDetailActivity) {
        mode = 0
        target = activity
    }

    constructor(activity: TrainingDetailsActivity) {
        mode = 1
        target = activity
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, scrollOffset: Int) {
        when (mode) {
            0 -> {
                val activity = target as ChallengeDetailActivity
                // Example: header height 200 and offset -50 give 0.25, so the title shows at 0.25
                // and the header at 0.75; at -300 the ratio is 1.5 and the two values are clamped
                // to 1 and 0.
                val scrollPercent = abs(scrollOffset).toFloat() /
                        activity.findViewById<ConstraintLayout>(R.id.header_container).height
                activity.findViewById<TextView>(R.id.toolbar_title).alpha = min(1.0f, scrollPercent)
                activity.findViewById<ConstraintLayout>(R.id.header_container).alpha = max(0.0f, 1.0f - scrollPercent)
            }
            else -> {
                val activity = target as TrainingDetailsActivity
                val offset = abs(scrollOffset)
                // Same fade as the challenge screen, but the training screen's title is not
                // touched.
                val headerAlpha = max(
                    0.0f,
                    1.0f - offset.toFloat() / activity.findViewById<ConstraintLayout>(R.id.header_container).height
                )
                activity.findViewById<ConstraintLayout>(R.id.header_container).alpha = headerAlpha
                // The shadow only shows once the app bar is fully collapsed.
                activity.findViewById<View>(R.id.list_header_shadow).alpha =
                    if (offset == activity.findViewById<AppBarRatioLayout>(R.id.appbar).totalScrollRange) 0.5f else 0.0f
                // The scale comes from the activity's calculateFabScale; while
                // fabsInOriginalPosition is false, the buttons keep whatever scale they last had.
                if (activity.fabsInOriginalPosition) {
                    val scale = activity.calculateFabScale(offset)
                    activity.findViewById<BrandAwareFab>(R.id.play_fab).scaleX = scale
                    activity.findViewById<BrandAwareFab>(R.id.play_fab).scaleY = scale
                    // The heart rate button is only scaled while visible, so a hidden one is not
                    // resized.
                    if (activity.findViewById<FloatingActionButton>(R.id.heart_rate_fab).visibility == View.VISIBLE) {
                        activity.findViewById<FloatingActionButton>(R.id.heart_rate_fab).scaleX = scale
                        activity.findViewById<FloatingActionButton>(R.id.heart_rate_fab).scaleY = scale
                    }
                }
                // The tag is written on every offset change, whatever the fab state, so it always
                // holds the latest absolute offset.
                activity.findViewById<BrandAwareFab>(R.id.play_fab).tag = offset
            }
        }
    }
}
