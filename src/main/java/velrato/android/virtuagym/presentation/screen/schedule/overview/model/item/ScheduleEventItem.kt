/*
 * List row of view type 1 that wraps one schedule event; its header may be null.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model.item

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent

class ScheduleEventItem(val header: ScheduleHeaderItem?, val event: ScheduleEvent) : ListItem {
    override fun getViewType(): Int = 1
}
