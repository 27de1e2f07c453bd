/*
 * Maps a fixed range of pager positions to months counted from the current one, and builds a page
 * fragment for each. createFragment turns the position into a month timestamp through
 * timestampForPosition, then hands it and the shared setup to a new page. It also passes on the
 * listener if one is set at that moment.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import velrato.android.common.data.unit.Timestamp
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment
import java.util.Calendar

class ActivityCalendarPagerAdapter(
    fragmentActivity: FragmentActivity,
    val setup: MonthCalendarSetup
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val INFINITE_PAGE_COUNT = 2000
    }

    // The page in the middle of the range shows the current month
    val pageOffset = INFINITE_PAGE_COUNT / 2

    fun timestampForPosition(position: Int): Timestamp {
        // Position 1003 gives +3, three months after now, and 998 gives two months before. The
        // 2000 positions cover offsets from -1000 to +999.
        val monthOffset = position - pageOffset
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, monthOffset)
        return Timestamp.fromMillis(calendar.timeInMillis)
    }

    override fun createFragment(position: Int): Fragment {
        val monthTimestamp = timestampForPosition(position)
        return ActivityCalendarPageFragment.newInstance(monthTimestamp, setup).also {
            // The listener is copied only when a page is created, so pages created before it is
            // set never receive it.
            listener?.let { listener -> it.listener = listener }
        }
    }

    override fun getItemCount() = INFINITE_PAGE_COUNT

    interface Listener {
        fun onDateSelected(timestamp: Timestamp)
    }

    var listener: Listener? = null

}
