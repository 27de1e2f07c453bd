/*
 * A linked group of diary-day activities that also holds selection state, action mode and
 * expansion, with its time range taken from the first activity.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import androidx.core.util.Pair
import velrato.android.common.presentation.selection.Selectable
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

class LinkedActivitiesDiaryDayListItem(
    list: List<ActivityDiaryDayItem>,
    var actionMode: ActivityDiaryDayItem.ActionMode = ActivityDiaryDayItem.ActionMode.DEFAULT,
    var isExpanded: Boolean = false
) : LinkedActivitiesListItem<ActivityDiaryDayItem>(list), Selectable {
    var selected: Boolean = false

    /**
     * list[0] throws on an empty list, so a group needs at least one activity.
     */
    val timeRange: Pair<Long, Long> = list[0].planInstanceIds

    override fun isSelected(): Boolean = selected

    override fun select() {
        selected = true
    }

    override fun deselect() {
        selected = false
    }

    fun hasValidTimes(): Boolean {
        // False only when both ends are at most zero: (0, 0) or (-1, 0) is invalid, while (0, 500)
        // is valid.
        return !(timeRange.first!! <= 0L && timeRange.second!! <= 0L)
    }
}
