/*
 * List row of view type 0 that carries a title and a start-of-day timestamp.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model.item

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

class ScheduleHeaderItem(
    val title: String,
    val startOfDayTimestamp: Timestamp
) : ListItem {
    override fun getViewType(): Int = 0
}
