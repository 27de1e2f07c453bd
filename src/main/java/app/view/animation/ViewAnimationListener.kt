package app.view.animation

import android.animation.ValueAnimator
import android.view.View
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity

class ViewAnimationListener(val viewToAnimate: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> CoachMembershipActivity.onTierColorAnimated(viewToAnimate, animation)
            else -> {
                // Applies the animated height to the view
                val animatedValue = animation.animatedValue
                // The animator must emit Int values here; a float animator would make this cast
                // throw.
                viewToAnimate.layoutParams.height = animatedValue as Int
                // Changing layoutParams alone does not resize the view until a layout pass is
                // requested.
                viewToAnimate.requestLayout()
            }
        }
    }
}
