/*
 * Moves the week pager selection to the start of the following week when the week-end row is
 * tapped, and hands the result to the activity through setDate.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Calendar

class ScheduleActivityInitListClosure2(val activity: ScheduleActivity) : ScheduleWeekEndItemDeletegateAdapter.ViewHolder.WeekEndItemListener {
    override fun onClick() {
        val weekPager = activity.findViewById<WeekPager>(R.id.week_pager)
        val currentDay = weekPager.currentSelectedDay
        val startCal = currentDay.getCalendar(currentDay)
        startCal.add(Calendar.WEEK_OF_YEAR, 1)

        val date = Timestamp.now()
        // The week start comes from the calendar for now. For example, a selected Wednesday
        // becomes next Wednesday, and then the first weekday of that same week.
        startCal.set(Calendar.DAY_OF_WEEK, date.getCalendar(date).firstDayOfWeek)
        val weekNumber = Timestamp.fromMillis(startCal.timeInMillis)

        activity.setDate(weekNumber)
    }
}
