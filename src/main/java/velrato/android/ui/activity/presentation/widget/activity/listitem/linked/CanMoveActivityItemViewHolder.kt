package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ViewAnimatorUpdateListener
import velrato.android.common.presentation.widget.recyclerview.moveable.MovableViewHolder

/**
 * Scales the item view down while it is being moved and back up when the drag ends.
 */
open class CanMoveActivityItemViewHolder(view: View) : RecyclerView.ViewHolder(view), MovableViewHolder {

    /**
     * Shrinks the row to 95% while it is selected for moving.
     */
    override fun onSelected() {
        animateScale(0.95f)
    }

    override fun onDragEnded() {
        animateScale(1f)
    }

    /**
     * Whether the row may be picked up and moved now.
     */
    open fun isReorderable(): Boolean = true

    /**
     * Whether the row's activity is planned for today or earlier (so it can be marked done).
     */
    open fun isActivityToday(): Boolean = false

    fun animateScale(scale: Float) {
        // The animation starts from the current scaleY, so a drag that ends mid-shrink grows back
        // from wherever the scale has reached.
        ValueAnimator.ofFloat(itemView.scaleY, scale).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(ViewAnimatorUpdateListener(this@CanMoveActivityItemViewHolder))
        }.start()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
