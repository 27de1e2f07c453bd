/*
 * A smooth scroller that aligns its target's top with the list's top and moves at 40 milliseconds
 * per inch.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class DiaryActivityScrollToPositionOfItemSmoothScrollerClosure1x1 protected constructor(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel: at 480 dpi, 40/480 is about 0.083 ms, so scrolling 1,200 pixels
        // takes about 100 ms.
        return 40f / displayMetrics.densityDpi
    }
}
