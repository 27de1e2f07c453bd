/*
 * Animation that moves a ProgressBar's primary and secondary progress linearly between two
 * start/end pairs. The Animation framework calls applyTransformation with the interpolated time on
 * each frame, and both bars are updated from that one time value.
 */
package velrato.android.common.presentation.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(
    val progressBar: ProgressBar,
    val from: Float,
    val to: Float,
    val secFrom: Float,
    val secTo: Float
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // Linear interpolation: with from 20 and to 80, interpolatedTime 0.5 gives 50; toInt
        // truncates, so a value of 49.9 shows as 49.
        val value = from + (to - from) * interpolatedTime
        val value2 = secFrom + (secTo - secFrom) * interpolatedTime
        progressBar.progress = value.toInt()
        progressBar.secondaryProgress = value2.toInt()
    }
}
