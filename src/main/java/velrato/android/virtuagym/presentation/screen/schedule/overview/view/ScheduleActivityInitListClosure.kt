/*
 * Forwards a tap on a schedule event row to the activity's presenter, which opens that event's
 * detail screen.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem

class ScheduleActivityInitListClosure(val activity: ScheduleActivity) : ScheduleEventItemViewHolder.EventItemListener {
    override fun onEventItemClicked(item: ScheduleEventItem) {
        activity.presenter.openEventDetail(item)
    }
}
