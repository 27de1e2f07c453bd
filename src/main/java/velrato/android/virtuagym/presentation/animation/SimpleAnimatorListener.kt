/*
 * Gives every Animator.AnimatorListener callback an empty body, so a subclass overrides only the
 * callbacks it needs and ignores the rest.
 */
package velrato.android.virtuagym.presentation.animation

import android.animation.Animator

/**
 * Simple AnimatorListener implementation.
 */
open class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // No-op
    }

    override fun onAnimationEnd(animation: Animator) {
        // No-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // No-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No-op
    }
}
