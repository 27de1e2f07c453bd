package listeners

import android.view.ViewPropertyAnimator
import android.view.animation.OvershootInterpolator

/**
 * Gives an animator its duration and an overshoot with the given tension, starting at once.
 */
object AnimatorConfigurator {
    @JvmStatic
    fun configure(animator: ViewPropertyAnimator, duration: Long, overshootTension: Float): ViewPropertyAnimator =
        animator.setDuration(duration).setInterpolator(OvershootInterpolator(overshootTension)).setStartDelay(0L)
}
