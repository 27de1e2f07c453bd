/*
 * Extends ViewPager with a pagingEnabled flag. While the flag is false, both touch hooks return
 * false without calling ViewPager, so swipes neither change pages nor are intercepted from child
 * views.
 */
package velrato.android.common.presentation.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose paging by touch can be switched off.
 */
class DisableableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var pagingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else false
    }
}
