package velrato.android.common.extensions

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller : LinearSmoothScroller(null) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Always zero milliseconds per pixel, whatever the screen density.
        return 0f / displayMetrics.densityDpi
    }
}
