/*
 * Once its animation ends, bounces the FAB from scale 0 to 1 over 400 ms after a 200 ms delay. It
 * shows the FAB at the start and switches to state 2 when done.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import android.view.animation.BounceInterpolator
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener

class ClubFinderAnimatorHandlerPlayOpeningAnimationClosure(private val handler: ClubFinderAnimatorHandler): SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        val fabContainer = handler.fabContainer!!
        val fabAnimator = fabContainer.getScaleUpAnimator()
        fabAnimator.interpolator = BounceInterpolator()
        fabAnimator.duration = 400
        fabAnimator.startDelay = 200
        fabAnimator.addListener(handler.StateChangeListener(2))
        fabAnimator.start()
    }
}
