/*
 * Add-day list cell that reports view type 1 and the largest Long as its stable id.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.common.presentation.adapter.ListItem

class WorkoutEditorAddDayItem : ListItem {
    override fun getStableId(): Long {
        return Long.MAX_VALUE
    }

    override fun getViewType(): Int {
        return 1
    }
}
