package velrato.android.common.presentation.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class TabPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var pagingEnabled: Boolean = false

    /**
     * While pagingEnabled is false, touches are neither intercepted nor handled, so swiping never
     * changes the page.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Size the pager to the height of the current page. ViewPager keeps only the pages near it
        // attached, in any order, so the page is its tab's fragment's view, not a child index.
        val child = (adapter as? TabPagerAdapter)?.tabFragments?.get(currentItem)?.view
        child?.measure(widthMeasureSpec, heightMeasureSpec)

        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        // EXACTLY keeps the parent's height; AT_MOST is capped by it, e.g. child 800 and limit 600
        // gives 600; UNSPECIFIED takes the child height, or 0 with no child.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            val childHeight = child?.measuredHeight ?: 0
            measuredHeight = if (heightMode == View.MeasureSpec.AT_MOST) {
                Math.min(childHeight, measuredHeight)
            } else {
                childHeight
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }
}
