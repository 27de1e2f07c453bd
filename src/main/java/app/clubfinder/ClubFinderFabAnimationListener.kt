/*
 * Update listener that copies an animator's current value onto the club finder FAB container.
 * Action 0 moves the container's top edge from an Int animator; any other action scales the FAB on
 * both axes from a Float animator.
 */
package app.clubfinder

import android.animation.ValueAnimator
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.ClubFinderFabContainer

class ClubFinderFabAnimationListener(
        private val container: ClubFinderFabContainer,
        private val action: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (action) {
            0 -> {
                // The animator must produce Int values here, or the cast throws
                // ClassCastException.
                val topVal = valueAnimator.animatedValue as Int
                container.top = topVal
            }

            else -> {
                val scaleVal = valueAnimator.animatedValue as Float
                container.fab.scaleX = scaleVal
                container.fab.scaleY = scaleVal
            }
        }
    }
}
