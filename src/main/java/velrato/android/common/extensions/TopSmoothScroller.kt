/*
 * Smooth scroller that keeps the default per-pixel speed but snaps the target item's top edge to
 * the list's top edge.
 */
package velrato.android.common.extensions

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Default milliseconds per pixel for the screen density.
        return super.calculateSpeedPerPixel(displayMetrics)
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
