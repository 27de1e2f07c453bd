/*
 * Removes its confetti image from the ConfettiView once that image's fade-out animation ends, so
 * finished pieces do not pile up in the layout; the other callbacks do nothing.
 */
package velrato.android.common.presentation.widget.confetti

import android.animation.Animator
import android.widget.ImageView

class ConfettiViewSpawnConfettiClosure(
    private val confettiView: ConfettiView,
    private val imageView: ImageView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator?) = Unit

    override fun onAnimationEnd(animator: Animator?) {
        confettiView.removeView(imageView)
    }

    override fun onAnimationCancel(animator: Animator?) = Unit
    override fun onAnimationRepeat(animator: Animator?) = Unit
}
