/*
 * Sets a RecyclerView smooth scroll's milliseconds per pixel to speedScale divided by screen
 * density dpi, e.g. 100 at 400 dpi gives 0.25.
 */
package velrato.android.common.extensions

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class BottomSmoothScroller(val speedScale: Float, context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return speedScale / displayMetrics.densityDpi
    }
}
