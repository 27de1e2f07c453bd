/*
 * Shows a pager of weeks, one WeekPagerFragment per page, with page 20000 standing for the current
 * week. The shared currentSelectedDay is written by the page callback, selectDay,
 * refreshSelectedDay and each page's listener, and new pages read it when created. Swiping keeps
 * the same weekday selected and reports the week index, tapping a day reports the date, and
 * selectDay scrolls only when the date isn't on the visible page. The host context must be a
 * FragmentActivity, since the lookups and the adapter cast it.
 */
package velrato.android.virtuagym.presentation.widget.weekpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.extensions.findCurrentPageFragment
import velrato.android.virtuagym.domain.extensions.findPageFragment
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_week_pager.view.*
import java.util.Calendar
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.WEEK_OF_MONTH

class WeekPager(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    private lateinit var weekAdapter: Adapter
    /**
     * Handed to each page fragment created later; updateIndicators switches it on and nothing here
     * switches it off.
     */
    var usesIndicators = false
    var currentSelectedDay: Timestamp = Timestamp.now()
    var onDateChangeListener: DateChangedListener? = null

    interface DateChangedListener {
        fun onDateChanged(dayTimestamp: Timestamp)
        fun onWeekChanged(position: Int)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        View.inflate(context, R.layout.widget_week_pager, this)

        currentSelectedDay = Timestamp.now()
        weekAdapter = Adapter()
        // Today gives index 0, so the pager opens on page 20000.
        val currentItem = weekAdapter.pageOffset + weekIndexOf(currentSelectedDay)
        view_pager.adapter = weekAdapter
        // Keeps one page on each side of the current one built, so the neighbouring weeks are
        // ready when swiped.
        view_pager.offscreenPageLimit = 1
        view_pager.setCurrentItem(currentItem, false)

        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The old selection's weekday carries over, so a Wednesday stays a Wednesday in
                // the new week; if the page's fragment or view isn't there yet, the selection
                // stays as it was.
                val selectedDayNumber = currentSelectedDay.dayOfWeek
                val pageFragment = view_pager.findPageFragment((context as FragmentActivity).supportFragmentManager, position) as WeekPagerFragment?
                pageFragment?.let { safePageFragment ->
                    val newlySelectedDay = safePageFragment.view?.findViewById<LinearLayout>(R.id.item_container)?.children?.firstOrNull {
                        (it as WeekPagerDayView).dayTimestamp.dayOfWeek == selectedDayNumber
                    } as WeekPagerDayView?
                    newlySelectedDay?.dayTimestamp?.let {
                        currentSelectedDay = it
                        safePageFragment.selectDay(it)
                    }
                }

                // Reports the week offset of the selected day's week, for example 1 after the
                // selection moved into next week.
                onDateChangeListener?.onWeekChanged(weekIndexOf(currentSelectedDay.endOfWeek()))
            }
        })
    }

    private fun getSelectedWeekFragment(): WeekPagerFragment? {
        return view_pager.findCurrentPageFragment((context as FragmentActivity).supportFragmentManager) as WeekPagerFragment?
    }

    /**
     * Negative for earlier weeks: week starts 14 days ahead give 2, and 7 days back give -1.
     */
    fun weekIndexOf(compareTimestamp: Timestamp): Int {
        val today = Timestamp.now().startOfWeek()
        return when (compareTimestamp.isToday) {
            true -> DEFAULT_VALUE // If compareTimestamp is today then it will always be on the middle item
            false -> {
                // Number of whole weeks between the current week and the week of compareTimestamp
                val startOfDate = compareTimestamp.startOfWeek()
                val daysUntil = today.daysUntil(startOfDate)
                daysUntil / 7
            }
        }
    }

    fun selectDay(date: Timestamp) {
        currentSelectedDay = date
        // The date is looked up among the visible page's timestamps, and the pager scrolls,
        // animated, to the date's week only when none falls on that day. With no visible page
        // fragment, only currentSelectedDay changes.
        val selectedWeekFragment = getSelectedWeekFragment()
        selectedWeekFragment?.let { safeFragment ->
            val dayTimestamps = safeFragment.dayTimestampList.firstOrNull {
                Timestamp.fromMillis(it).isSameDay(date)
            }
            if (dayTimestamps == null) {
                currentSelectedDay = date
                view_pager.setCurrentItem(weekAdapter.pageOffset + weekIndexOf(date), true)
            }
            refreshSelectedDay(date)
        }
    }

    fun refreshSelectedDay(date: Timestamp) {
        currentSelectedDay = date
        getSelectedWeekFragment()?.selectDay(date)
    }

    /**
     * Keys are each day's noon in millis, and days missing from the map get INVISIBLE. Only the
     * visible page is updated.
     */
    fun updateIndicators(map: Map<Long, WeekPagerDayView.WeekDayIndicatorState>) {
        usesIndicators = true
        getSelectedWeekFragment()?.let { safeFragment ->
            safeFragment.view?.findViewById<ViewGroup>(R.id.item_container)!!.children.forEach {
                val dayView = it as WeekPagerDayView
                val dayTimestamp = dayView.dayTimestamp.noon().timeInMillis

                val state = map.get(dayTimestamp) ?: WeekPagerDayView.WeekDayIndicatorState.INVISIBLE
                dayView.setIndicatorState(state)
            }
        }
    }

    inner class Adapter : FragmentStateAdapter(context as FragmentActivity) {

        // Page index of the current week; lower pages show earlier weeks
        val pageOffset = 20000

        /**
         * Twice pageOffset: 20000 pages on either side of the current week.
         */
        override fun getItemCount(): Int {
            return pageOffset * 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 19999 gives index -1, the previous week. A page keeps the selection and
            // indicator flag it was created with.
            val index = position - pageOffset
            return WeekPagerFragment.create(
                getTimestampsForWeekIndex(index),
                currentSelectedDay.timeInMillis,
                usesIndicators
            ).apply {
                // A tap on a day in any page updates the shared selection and is passed on as a
                // date change.
                listener = (object : WeekPagerFragment.Listener {
                    override fun onDaySelected(dayTimestamp: Timestamp) {
                        currentSelectedDay = dayTimestamp
                        onDateChangeListener?.onDateChanged(dayTimestamp)
                    }
                })
            }
        }

        /**
         * Moves a calendar set to now by index weeks, and Calendar carries the change across month
         * ends. It then sets seven weekdays counted from the first day of the week, and each value
         * keeps the current time of day.
         */
        private fun getTimestampsForWeekIndex(index: Int): List<Long> {
            val now = Timestamp.now()
            val firstDayOfWeek = now.getCalendar(now).firstDayOfWeek
            return Calendar.getInstance()
                .apply { set(WEEK_OF_MONTH, get(WEEK_OF_MONTH) + index) }
                .let { cal ->
                    (0..6).map {
                        cal[DAY_OF_WEEK] = it + firstDayOfWeek
                        cal.timeInMillis
                    }
                }
        }
    }
}
