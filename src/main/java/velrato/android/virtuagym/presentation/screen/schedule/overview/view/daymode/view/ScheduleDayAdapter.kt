/*
 * Feeds the calendar day pager: for each page position it creates a ScheduleDayFragment for the
 * day at that position, and every page gets the same listener.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view

import android.content.Context
import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.widget.calendar.view.DayAdapter

class ScheduleDayAdapter(context: Context, val listener: ScheduleDayFragment.Listener) : DayAdapter(context) {

    override fun createFragment(position: Int): Fragment = ScheduleDayFragment.newInstance(getDayAt(position), listener)
}
