/*
 * Animator listener for the bottom menu's slide-in: when the animation ends it sets the menu's
 * translationY back to 0, so the menu rests at its laid-out position.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.virtuagym.pro.sportgooi.R

class TrainingDetailsActivityAnimateBottomMenuInClosure(private val activity: TrainingDetailsActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator?) {
        super.onAnimationEnd(animator)
        activity.findViewById<BottomMenu>(R.id.bottom_menu).translationY = 0f
    }
}
