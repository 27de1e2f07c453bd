/*
 * Maps a large range of pager positions to days, centred on today, so paging can run far both
 * ways; fragments come from createFragment, which subclasses can override.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import velrato.android.common.data.unit.Timestamp

import java.util.Calendar

open class DayAdapter(
    activity: Context
): FragmentStateAdapter(activity as FragmentActivity) {
    /**
     * Evaluated while the object is being constructed, calling getItemCount: 20000 / 2 = 10000,
     * which stands for today.
     */
    val centerPosition = itemCount / 2

    override fun getItemCount(): Int {
        return 10_000 * 2;
    }

    open fun getDayAt(position: Int): Timestamp {
        val deltaPosition = position - centerPosition
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, deltaPosition)
        return Timestamp.fromMillis(cal.timeInMillis)
    }

    open fun getPositionOf(day: Timestamp): Int {
        // Example: a day three days ahead maps to 10000 + 3 = 10003.
        return centerPosition + Timestamp.now().daysUntil(day)
    }

    override fun createFragment(position: Int): Fragment {
        return Fragment()
    }
}
