/*
 * Animator listener that invokes the given callback only when the animation ends; the other events
 * do nothing, and a null callback makes the end event do nothing too.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.animation.Animator

class TrainingDetailsActivityAnimateHeaderFabsClosure(private val callback: (() -> Unit)?) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator?) {
        callback?.invoke()
    }

    override fun onAnimationCancel(animator: Animator?) {}

    override fun onAnimationRepeat(animator: Animator?) {}

    override fun onAnimationStart(animator: Animator?) {}
}
