/*
 * An animation listener that sets the given TipCard to GONE when the animation ends and ignores
 * start and repeat events.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.tabtip

import android.view.View
import android.view.animation.Animation

class TipCardHideCardClosure(private val card: TipCard) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        card.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
