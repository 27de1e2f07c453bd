/*
 * Starts the given smooth scroller on the layout manager when posted; an IllegalArgumentException
 * from starting it is caught and dropped, so the run ends without a scroll.
 */
package scroll

import androidx.recyclerview.widget.LinearSmoothScroller
import velrato.android.ui.activity.presentation.screen.activity.history.view.ParallelLinearLayoutManager

/**
 * Starts [smoothScroller] on [layoutManager] once posted.
 */
class SmoothScrollRunnable(
    private val layoutManager: ParallelLinearLayoutManager,
    private val smoothScroller: LinearSmoothScroller
) : Runnable {
    override fun run() {
        try {
            layoutManager.startSmoothScroll(smoothScroller)
        } catch (e: IllegalArgumentException) {
        }
    }
}
