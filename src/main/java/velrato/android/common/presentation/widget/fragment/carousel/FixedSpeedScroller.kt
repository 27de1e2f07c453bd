/*
 * A Scroller whose scrolls always take the duration given at construction, whatever duration the
 * caller requests. CarouselFragment installs one with 300 ms in its ViewPager.
 */
package velrato.android.common.presentation.widget.fragment.carousel

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

internal class FixedSpeedScroller(context : Context, interpolator: Interpolator, duration: Int) : Scroller(context, interpolator) {

    /**
     * The constructor's duration replaces this 1000 ms default in init.
     */
    private var duration = 1000

    init {
        this.duration = duration
    }

    // Always scroll with the fixed duration, ignoring the requested one.
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    /**
     * The four-argument overload also uses the fixed duration instead of Scroller's default.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }
}
