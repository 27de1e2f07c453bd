/*
 * ViewPager that sizes its height to its tallest attached page: each child is measured with the
 * pager's width spec and an unbounded height, and the largest height becomes an exact spec for
 * ViewPager's own measuring.
 */
package velrato.android.common.presentation.widget.resizableviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that measures its height as the height of its tallest page.
 */
class ResizableViewPager(
    context: Context,
    attr: AttributeSet
) : ViewPager(
    context,
    attr
) {

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        var newHeightMeasureSpec = heightMeasureSpec

        var heightMatchingParent = 0
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                // UNSPECIFIED lets each page report its natural height instead of being limited by
                // the pager's height.
                view.measure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                val height = view.measuredHeight
                if (height > heightMatchingParent) {
                    heightMatchingParent = height
                }
            }
        }
        // With no children, or all of height 0, the incoming height spec is used unchanged.
        if (heightMatchingParent != 0) {
            newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                heightMatchingParent,
                View.MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(
            widthMeasureSpec,
            newHeightMeasureSpec
        )
    }
}
