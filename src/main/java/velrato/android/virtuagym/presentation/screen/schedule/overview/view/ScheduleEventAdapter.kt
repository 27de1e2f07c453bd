/*
 * Sets up the schedule list adapter with four row delegates: header, event, empty day and week
 * end. The two listeners passed in go to the event and week-end delegates.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class ScheduleEventAdapter(eventItemListener: ScheduleEventItemViewHolder.EventItemListener,
                           endItemListener: ScheduleWeekEndItemDeletegateAdapter.ViewHolder.WeekEndItemListener
) : MultiViewTypeAdapter() {

    /**
     * The integer keys 0 to 3 identify the delegates returned by getDelegateAdapters. Each
     * delegate is created only once per adapter.
     */
    private val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>().apply {
        put(0, ScheduleHeaderItemDeletegateAdapter())
        put(1, ScheduleEventItemDeletegateAdapter(eventItemListener))
        put(2, ScheduleEmptyDayItemDeletegateAdapter())
        put(3, ScheduleWeekEndItemDeletegateAdapter(endItemListener))
    }

    override fun getDelegateAdapters() = delegateAdapters

    init {
        this.setHasStableIds(false)
    }

}
