/*
 * List row of view type 3 that holds no data.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model.item

import velrato.android.common.presentation.adapter.ListItem

class ScheduleWeekEndItem : ListItem {

    override fun getViewType(): Int = 3
}
