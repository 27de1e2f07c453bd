/*
 * Forwards scroll and pull-to-refresh events from a nested scroll view and a swipe refresh layout
 * to the held activity.
 */
package headerimage

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity

// The variant argument is accepted but not used.
class HeaderImageViewListener(@JvmField val activity: HeaderImageViewActivity, variant: Int) : NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Passes only the vertical change, e.g. 120 to 150 gives 30; scrolling up gives a negative
        // value.
        activity.updateTitleAlpha(scrollY - oldScrollY)
    }

    override fun onRefresh() {
        activity.onLayoutChanged()
    }
}
