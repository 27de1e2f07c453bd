/*
 * Reacts to week pager changes by updating the presenter. It either shows the range between the
 * old and the new day, or reloads the week items, depending on whether the club has day view
 * enabled.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager
import velrato.android.virtuagym.pro.sportgooi.R

class ScheduleActivitySetupWeekListClosure(val activity: ScheduleActivity) : WeekPager.DateChangedListener {
    override fun onWeekChanged(weekNumber: Int) {
        val presenter = activity.presenter
        val currentSelectedDay = activity.findViewById<WeekPager>(R.id.week_pager).currentSelectedDay
        presenter.weekOffset = weekNumber
        if (presenter.clubFeatures.isScheduleDayViewEnabled()) {
            // The presenter still holds the previous day at this point. It is overwritten only
            // afterwards, so the range runs from the old day to the new one.
            presenter.showDateRange(presenter.currentSelectedDay, currentSelectedDay)
        } else {
            presenter.loadWeekViewItems()
        }
        presenter.currentSelectedDay = currentSelectedDay
    }

    override fun onDateChanged(date: Timestamp) {
        val presenter = activity.presenter
        if (presenter.clubFeatures.isScheduleDayViewEnabled()) {
            presenter.showDateRange(presenter.currentSelectedDay, date)
        } else {
            // Without day view, changing the day only turns the filter on and loads nothing.
            presenter.view.setFilterEnabled(true)
        }
        presenter.currentSelectedDay = date
    }
}
