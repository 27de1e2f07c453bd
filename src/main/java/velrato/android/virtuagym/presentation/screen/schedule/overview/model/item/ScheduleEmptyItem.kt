/*
 * List row of view type 2 that pairs a header with a message text.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model.item

import velrato.android.common.presentation.adapter.ListItem

class ScheduleEmptyItem(val header: ScheduleHeaderItem, val message: String) : ListItem {

    override fun getViewType(): Int = 2
}
