/*
 * Model of one day cell with view type 0, whose stable id derives from dayNumber rather than
 * dayId.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.common.presentation.adapter.ListItem

class WorkoutEditorDayListItem(
    val dayId: Int,
    var dayNumber: Int,
    var selected: Boolean = false
) : ListItem {

    override fun getStableId(): Long {
        // Day 3 yields Long.MIN_VALUE + 3.
        return Long.MIN_VALUE + dayNumber
    }

    override fun getViewType(): Int {
        return 0
    }
}
