/*
 * Keeps the sticky header and the week pager in step with the first visible row of the schedule
 * list. It also adds bottom padding once, so that the last rows can scroll up beneath the header.
 * The activity's scrolling flag decides whether the pager is updated, and pendingScrollPosition
 * records that the padding has already been set.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.dpToPx
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEmptyItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleHeaderItem
import velrato.android.virtuagym.presentation.widget.recyclerview.ViewPagerLinkableRecyclerView
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager
import velrato.android.virtuagym.pro.sportgooi.R

class ScheduleActivityInitListClosure3(val activity: ScheduleActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Reaching the idle state clears the flag. From then on, scroll callbacks may move the
        // week pager again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.scrolling = false
        }

        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This cast throws if the list is given any layout manager other than a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        // The first visible position is negative when no row is visible. In that case the header
        // and the pager are left unchanged.
        if (firstPosition >= 0) {
            val item = activity.eventAdapter.items[firstPosition]

            // An event row without a header shows an empty title. Any other row type keeps the
            // text the header already has.
            val header: CharSequence? = when (item) {
                is ScheduleHeaderItem -> item.title
                is ScheduleEmptyItem -> item.header.title
                is ScheduleEventItem -> item.header?.title ?: ""
                else -> activity.findViewById<TextView>(R.id.sticky_header).text
            }

            activity.findViewById<TextView>(R.id.sticky_header).text = header

            val calendar = when (item) {
                is ScheduleHeaderItem -> item.startOfDayTimestamp
                is ScheduleEmptyItem -> item.header.startOfDayTimestamp
                is ScheduleEventItem -> item.header?.startOfDayTimestamp
                else -> null
            }

            if (calendar != null) {
                // While the activity is marked as scrolling, the pager keeps its day. This stops
                // the list from overriding a selection that is still in progress.
                if (!activity.scrolling) {
                    val weekPager = activity.findViewById<WeekPager>(R.id.week_pager)
                    weekPager.refreshSelectedDay(calendar)
                }
            }
        }

        // A non-null value means the padding was already applied. Nothing in this listener resets
        // it, so the padding is computed only once.
        if (activity.pendingScrollPosition == null) {
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // Padding is computed only after the second-to-last row is visible and laid out. Its
            // measured height is needed first.
            if (lastPosition >= activity.eventAdapter.itemCount - 2) {
                val lastItem = layoutManager.findViewByPosition(activity.eventAdapter.itemCount - 2)
                if (lastItem != null) {
                    val spacing = 48.dpToPx(activity) + 8.dpToPx(activity)
                    val list = activity.findViewById<ViewPagerLinkableRecyclerView>(R.id.list)
                    // Padding equals the list height minus the header height, the row height and
                    // the spacing, plus 4. For example, 1200 − 100 − 200 − 112 + 4 gives 792.
                    activity.pendingScrollPosition = list.measuredHeight -
                            activity.findViewById<TextView>(R.id.sticky_header).measuredHeight -
                            lastItem.measuredHeight - spacing + 4
                    list.setPadding(list.paddingLeft,
                            list.paddingTop,
                            list.paddingRight,
                            activity.pendingScrollPosition!!)
                }
            }
        }

        super.onScrolled(recyclerView, dx, dy)
    }

}
