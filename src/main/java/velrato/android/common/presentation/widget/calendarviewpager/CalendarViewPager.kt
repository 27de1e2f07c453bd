/*
 * A ViewPager that accepts only a CalendarPagerAdapter and opens on that adapter's middle page.
 */
package velrato.android.common.presentation.widget.calendarviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.roundToInt

class CalendarViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun setAdapter(adapter: PagerAdapter?) {
        // A null adapter also fails this check and throws.
        if (adapter !is CalendarPagerAdapter) {
            throw IllegalArgumentException("Should be of type CalendarPagerAdapter")
        }

        super.setAdapter(adapter)
        // Uses the same rounding as CalendarPagerAdapter.getItem, so the first page shown has
        // outset 0.
        currentItem = (adapter.count / 2.0f).roundToInt()
    }
}
