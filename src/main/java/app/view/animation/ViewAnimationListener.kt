/*
 * Updates a view on each frame of a ValueAnimator. Kind 0 tints the background with the animated
 * colour, and any other kind sets the view's height. The animator must produce Int values, or the
 * cast throws.
 */
package app.view.animation

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat

class ViewAnimationListener(val viewToAnimate: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Tints the view's background with the animated tier colour.
                val tintDrawable = DrawableCompat.wrap(viewToAnimate.background)
                DrawableCompat.setTint(tintDrawable, animation.animatedValue as Int)
                DrawableCompat.setTintMode(tintDrawable, PorterDuff.Mode.SRC_OVER)
            }
            else -> {
                // Applies the animated height to the view
                val animatedValue = animation.animatedValue
                viewToAnimate.layoutParams.height = animatedValue as Int
                // Changing layoutParams.height alone does not re-measure the view, so the new
                // height would not appear without this call.
                viewToAnimate.requestLayout()
            }
        }
    }
}
