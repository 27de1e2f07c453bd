/*
 * An abstract pager adapter that turns each page position into a signed offset from a middle
 * reference page and asks a subclass for the fragment at that offset. The subclass picks the
 * calendar unit through getInterval, whose Calendar field constant is passed on with the offset.
 */
package velrato.android.common.presentation.widget.calendarviewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.Calendar
import kotlin.math.roundToInt

abstract class CalendarPagerAdapter protected constructor(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any): Int =
        POSITION_NONE

    override fun getCount(): Int =
        1_000 // An arbitrary number that is large enough.

    override fun getItem(position: Int): Fragment {
        // With a count of 1000 the middle is 500, so position 500 gives outset 0, 499 gives -1 and
        // 501 gives +1.
        val middle = (count / 2.0f).roundToInt()

        return fragmentForCalendarOutset(getInterval().calendarField, position - middle)
    }

    abstract fun getInterval(): Interval

    protected abstract fun fragmentForCalendarOutset(interval: Int, outsetFromReference: Int): Fragment

    enum class Interval constructor(val calendarField: Int) {
        DAY(Calendar.DAY_OF_YEAR),
        WEEK(Calendar.WEEK_OF_YEAR),
        MONTH(Calendar.MONTH),
        YEAR(Calendar.YEAR)
    }
}
