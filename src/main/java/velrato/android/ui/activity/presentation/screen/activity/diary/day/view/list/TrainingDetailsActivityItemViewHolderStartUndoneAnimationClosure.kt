/*
 * Refreshes the row's done checkmark only when the undone animation ends, so the checkmark changes
 * after the animation finishes.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TrainingDetailsActivityItemViewHolderStartUndoneAnimationClosure(val holder: TrainingDetailsActivityItemViewHolder) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        holder.updateDoneCheckmark()
    }
}
