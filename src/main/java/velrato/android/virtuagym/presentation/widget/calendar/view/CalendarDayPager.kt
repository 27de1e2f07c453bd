/*
 * Shows days as swipeable pages in a `ViewPager2` from the `widget_day_pager` layout. Each page is
 * a `CalendarDayPageFragment` for the day that `getDayAt` maps to its position. Fragment callbacks
 * go through the adapter to the `listener` property, and each page selection reports its day to
 * `pageListener`.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.pro.sportgooi.R

class CalendarDayPager(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    lateinit var adapter: CalendarDayAdapter

    /**
     * Called with the day of every newly selected page. When it is null, selections are ignored.
     */
    var pageListener: ((Timestamp) -> Unit)? = null
    var listener: CalendarDayPageFragment.Listener? = null
    
    init {
        View.inflate(this.context, R.layout.widget_day_pager, this)
        // The forwarding object reads `listener` at call time, so the listener can be assigned or
        // swapped after construction without rebuilding the adapter.
        adapter = CalendarDayAdapter(this.context, object : CalendarDayPageFragment.Listener {
            override fun onConfirmation(id: String) {
                listener?.onConfirmation(id)
            }

            override fun onNoContentAction() {
                listener?.onNoContentAction()
            }
        })
        findViewById<ViewPager2>(R.id.day_pager_inner).adapter = adapter
        // Starting at position 10000 without animation leaves 10000 earlier positions, so the user
        // can swipe back as well as forward.
        findViewById<ViewPager2>(R.id.day_pager_inner).setCurrentItem(10000, false)
        findViewById<ViewPager2>(R.id.day_pager_inner).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                pageListener?.invoke(adapter.getDayAt(position))
            }
        })
    }

    /**
     * The constructor's `listener` is the forwarding object from `init`, not the outer `listener`
     * property. `createFragment` hands it to every page it builds.
     */
    inner class CalendarDayAdapter(context: Context, val listener: CalendarDayPageFragment.Listener) : DayAdapter(context) {
        override fun createFragment(position: Int): Fragment = CalendarDayPageFragment.newInstance(getDayAt(position), listener)
    }
}
