/*
 * Routes clicks in the month calendar bottom sheet by mode: confirm through the fragment's
 * listener, or move the calendar's ViewPager2 one page forward or back.
 */
package ui.calendar.listeners

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.pro.sportgooi.R

internal class MonthCalendarClickListener(
    private val fragment: MonthCalendarBottomSheetFragment,
    private val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                // When no listener is set, confirming does nothing.
                val listener = this.fragment.listener
                listener?.onConfirm()
            }
            1 -> {
                // view!! throws if the fragment has no view yet or no longer has one; the next
                // page is requested with smooth scrolling.
                val pagerView2 = this.fragment.view!!.findViewById<ViewPager2>(
                    R.id.view_pager
                )
                pagerView2.setCurrentItem(
                    this.fragment.view!!
                        .findViewById<ViewPager2>(R.id.view_pager).currentItem + 1,
                    true
                )
            }
            else -> {
                // Going back from page 0 requests -1, which ViewPager2 clamps to 0.
                val pagerView3 = this.fragment.view!!.findViewById<ViewPager2>(
                    R.id.view_pager
                )
                pagerView3.setCurrentItem(
                    this.fragment.view!!
                        .findViewById<ViewPager2>(R.id.view_pager).currentItem - 1,
                    true
                )
            }
        }
    }
}
