/*
 * Animator listener for the bottom menu's slide-out. When the animation ends it hides the menu and
 * then sets translationY back to 0, so a later slide-in starts from the laid-out position instead
 * of this animation's offset.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.virtuagym.pro.sportgooi.R

class TrainingDetailsActivityAnimateBottomMenuOutClosure(private val activity: TrainingDetailsActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator?) {
        super.onAnimationEnd(animator)
        UIExtensionsUtils.hide(activity.findViewById<BottomMenu>(R.id.bottom_menu))
        activity.findViewById<BottomMenu>(R.id.bottom_menu).translationY = 0f
    }
}
