/*
 * Shared base holder for diary list rows. It sets a card's left margin from one of two keylines.
 * It can slide a newly added item in from the right edge of the screen once, then clear the item's
 * flag so later binds do not animate it again.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.pro.sportgooi.R

open class DiaryDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setKeyline(view: View, fullGrid: Boolean) {
        val keyline = if (fullGrid) R.dimen.keyline2 else R.dimen.keyline1
        // The cast requires the given view to hold RecyclerView.LayoutParams. Reassigning the
        // params makes the view apply the new margin.
        val params = view.layoutParams as RecyclerView.LayoutParams
        params.leftMargin = itemView.resources.getDimension(keyline).toInt()
        view.layoutParams = params
    }

    fun showDisplayAnimation(diaryItem: DiaryDayItem) {
        if (diaryItem.isNewAdded) {
            val dm = DisplayMetrics()
            val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(dm)
            // Starting at the full display width places the row just off the right edge before it
            // slides back to its normal position.
            val from = dm.widthPixels.toFloat()
            val to = 0f

            val animation = TranslateAnimation(from, to, 0f, 0f)
            animation.interpolator = DecelerateInterpolator(3.0f)
            // The slide waits 750 ms, then runs for 200 ms, with a strong deceleration at the end.
            animation.startOffset = 750
            animation.duration = 200
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit
                override fun onAnimationRepeat(animation: Animation?) = Unit
                override fun onAnimationEnd(animation: Animation?) {
                    // Clearing the flag only when the animation ends means a rebind before then
                    // would start the slide again.
                    diaryItem.isNewAdded = false
                }
            })

            itemView.startAnimation(animation)
        }
    }

    companion object
}
