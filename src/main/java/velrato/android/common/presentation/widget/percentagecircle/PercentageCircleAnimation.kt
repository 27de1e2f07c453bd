/*
 * Animates a PercentageCircle's fluid by passing setFluidLevel a linear blend of from and to on
 * each frame; for example, from 20 to 80 at interpolated time 0.5 gives 50.
 */
package velrato.android.common.presentation.widget.percentagecircle

import android.view.animation.Animation
import android.view.animation.Transformation

class PercentageCircleAnimation(val circle: PercentageCircle, val from: Float, val to: Float) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)

        val value = (to - from) * interpolatedTime + from

        circle.setFluidLevel(value)
    }
}
