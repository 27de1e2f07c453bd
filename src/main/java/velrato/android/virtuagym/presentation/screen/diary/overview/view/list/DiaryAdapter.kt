/*
 * Builds the diary list by registering one delegate per item view type, each of which creates and
 * binds its own rows, and answers the sticky-header callbacks. Month divider items act as the
 * headers. isHeader tests an item's type, and getHeaderPositionForItem walks back from any
 * position to the nearest divider. bindHeaderData then fills the pinned header view by reusing the
 * delegate stored under key 2. The one listener passed in is shared by the day-row delegates (keys
 * 3 to 10), so their taps and long taps all reach one place.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryMonthDividerItem
import velrato.android.virtuagym.pro.sportgooi.R
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class DiaryAdapter(val listener: Listener) : MultiViewTypeAdapter(),
    StickyHeaderItemDecoration.StickyHeaderInterface {

    interface Listener {
        fun onItemLongClick(item: ListItem)
        fun onItemClick(item: ListItem)
    }

    /**
     * View type to delegate, handed to the base adapter through getDelegateAdapters; a type with
     * no entry here has no delegate to create or bind its rows.
     */
    private val delegateAdapters: SparseArray<ViewTypeDelegateAdapter> = SparseArray()

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegateAdapters

    init {

        setHasStableIds(false)

        // Keys are the view types of the diary list items
        delegateAdapters.put(3, DiaryDayHeaderDelegateAdapter(listener))
        delegateAdapters.put(4, DiaryDayEmptyDelegateAdapter(listener))
        delegateAdapters.put(5, DiaryDayEventDelegateAdapter(listener))
        delegateAdapters.put(6, DiaryDayWorkoutsDelegateAdapter(listener))
        delegateAdapters.put(7, DiaryDayVideoWorkoutDelegateAdapter(listener))
        delegateAdapters.put(8, DiaryDaySingleActivitiesDelegateAdapter(listener))
        delegateAdapters.put(9, DiaryDayExternalActivitiesDelegateAdapter(listener))
        delegateAdapters.put(10, DiaryDayStepsDelegateAdapter(listener))

        // Key 2 must stay the month divider delegate, because bindHeaderData looks it up by that
        // key and casts it; any other delegate here makes that cast throw.
        delegateAdapters.put(2, DiaryMonthDividerDelegateAdapter())
        delegateAdapters.put(12, DiaryCalendarEndDelegateAdapter())
    }

    /**
     * The month dividers are the sticky headers.
     */
    override fun isHeader(itemPosition: Int): Boolean = getItem(itemPosition) is DiaryMonthDividerItem

    /**
     * With dividers at 0 and 5, item 7 checks 7, 6, 5 and returns 5, item 3 returns 0, and a
     * divider returns its own position; if no divider precedes the item, the loop ends at -1 and
     * NO_POSITION is returned.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        while (position >= 0 && !isHeader(position)) {
            position--
        }
        return if (position >= 0) position else RecyclerView.NO_POSITION
    }

    override fun getHeaderLayout(headerPosition: Int): Int = R.layout.view_holder_labeled_divider

    /**
     * The header is filled by the month divider delegate, so it reads the same as the divider row.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val dividerAdapter = delegateAdapters[2] as DiaryMonthDividerDelegateAdapter
        // A fresh holder wraps the header view on every call, so the divider delegate writes the
        // same fields it writes on a normal divider row; this relies on the header being inflated
        // from the layout getHeaderLayout returns.
        dividerAdapter.bindViewHolder(dividerAdapter.ViewHolder(header), getItem(headerPosition))
    }

}
