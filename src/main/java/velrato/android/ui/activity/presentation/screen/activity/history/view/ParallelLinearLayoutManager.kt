/*
 * A LinearLayoutManager whose smooth scroll uses its own scroller with a custom speed and
 * start-edge snapping. Instead of starting that scroller directly, it passes it to
 * SmoothScrollRunnable, posted on the RecyclerView with a 100 ms delay.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import scroll.SmoothScrollRunnable

class ParallelLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, targetPosition: Int) {
        val context = recyclerView.context
        val linearSmoothScroller = object : LinearSmoothScroller(context) {

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // With no attached child there is no reference position, so no direction can be
                // given.
                if (childCount == 0) {
                    return null
                }

                // The sign is -1 when the target lies before the first attached child, flipped by
                // reverseLayout; e.g. target 2, first child 5, not reversed: true != false gives
                // -1.
                val directionSign = if (targetPosition < getPosition(getChildAt(0)!!) != reverseLayout) -1 else 1
                return if (orientation == LinearLayoutManager.HORIZONTAL) {
                    PointF(directionSign.toFloat(), 0f)
                } else {
                    PointF(0f, directionSign.toFloat())
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel; at 300 dpi this is 75 / 300 = 0.25 ms.
                return 75f / displayMetrics.densityDpi
            }

            // -1 is SNAP_TO_START, so the target aligns with the leading edge on both axes.
            override fun getHorizontalSnapPreference(): Int {
                return -1
            }

            override fun getVerticalSnapPreference(): Int {
                return -1
            }
        }

        linearSmoothScroller.targetPosition = targetPosition

        // The delay defers the scroll until after the current frame's pending work has been
        // posted.
        recyclerView.postDelayed(SmoothScrollRunnable(this@ParallelLinearLayoutManager, linearSmoothScroller), 100)
    }
}
