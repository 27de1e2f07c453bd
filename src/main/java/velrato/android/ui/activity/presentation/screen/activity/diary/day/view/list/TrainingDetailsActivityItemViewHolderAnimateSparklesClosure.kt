/*
 * Drives the sparkle animation of a row: the sparkles image starts at 30 percent of its size and
 * the done checkmark is refreshed once the animation ends.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import velrato.android.virtuagym.pro.sportgooi.R

class TrainingDetailsActivityItemViewHolderAnimateSparklesClosure(val holder: TrainingDetailsActivityItemViewHolder) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        holder.itemView.findViewById<ImageView>(R.id.sparkles).scaleX = 0.3f
        holder.itemView.findViewById<ImageView>(R.id.sparkles).scaleY = 0.3f
    }

    override fun onAnimationEnd(animation: Animator?) {
        holder.updateDoneCheckmark()
    }
}
