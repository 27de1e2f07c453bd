/*
 * Animation listener that acts only when an animation ends, branching on an ActionDrawableState
 * from MenuBackAndSliderAnimator. It overrides no other callback of AnimatorListenerAdapter, so
 * start, cancel and repeat events do nothing.
 */
package velrato.android.common.presentation.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import java.util.Objects

class MenuBackAndSliderAnimatorToggleActionBarIconClosure2 : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Both states end in a NullPointerException, as no toggle target is available here.
        when (MenuBackAndSliderAnimator.ActionDrawableState.BURGER) {
            MenuBackAndSliderAnimator.ActionDrawableState.BURGER -> {
                Objects.requireNonNull<Any?>(null)
                throw NullPointerException()
            }
            MenuBackAndSliderAnimator.ActionDrawableState.ARROW -> {
                Objects.requireNonNull<Any?>(null)
                throw NullPointerException()
            }
        }
    }
}
