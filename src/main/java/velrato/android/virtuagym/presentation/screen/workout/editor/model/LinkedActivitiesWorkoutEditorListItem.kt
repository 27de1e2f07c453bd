/*
 * Groups linked workout editor activity items into one selectable list entry. The entry reports
 * the day of its first item and keeps its selection in a plain mutable flag.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.presentation.selection.Selectable
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem

class LinkedActivitiesWorkoutEditorListItem(linkedActivities : List<WorkoutEditorActivityItem>) : LinkedActivitiesListItem<WorkoutEditorActivityItem>(linkedActivities), WorkoutEditorActivityListItem, Selectable {

    override val dayId : Int
        get() {
            // Throws if the group was built from an empty list.
            return items[0].dayId
        }

    var selected : Boolean = false

    override fun isSelected() : Boolean {
        return selected
    }

    override fun select() {
        selected = true
    }

    override fun deselect() {
        selected = false
    }
}
