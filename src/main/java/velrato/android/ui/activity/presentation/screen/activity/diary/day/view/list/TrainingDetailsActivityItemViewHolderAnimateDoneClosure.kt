/*
 * Runs after the next layout pass of a row and plays the done or undone animation matching the
 * item's current isDone flag.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.view.View
import android.view.ViewTreeObserver
import velrato.android.virtuagym.pro.sportgooi.R

class TrainingDetailsActivityItemViewHolderAnimateDoneClosure(val holder: TrainingDetailsActivityItemViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first makes the listener fire once; without it each later layout of the
        // row would replay the animation.
        holder.itemView.findViewById<View>(R.id.green_background).viewTreeObserver.removeOnGlobalLayoutListener(this)
        try {
            if (holder.item.isDone) {
                holder.animateDone()
            } else {
                holder.animateUndone()
            }
        } catch (e: IllegalStateException) {
            // The item can't be animated in its current state; the animation is skipped.
        }
    }
}
