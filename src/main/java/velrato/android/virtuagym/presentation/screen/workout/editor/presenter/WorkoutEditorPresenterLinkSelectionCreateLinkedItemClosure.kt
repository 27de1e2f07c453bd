/*
 * Builds a linked-activities list item from a list of unknown element type. It keeps only
 * WorkoutEditorActivityItem elements, in their original order, and drops everything else without
 * error.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesWorkoutEditorListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityItem

internal object WorkoutEditorPresenterLinkSelectionCreateLinkedItemClosure : (List<*>) -> LinkedActivitiesWorkoutEditorListItem {
    override fun invoke(items: List<*>): LinkedActivitiesWorkoutEditorListItem {
        val activities = items.filterIsInstance<WorkoutEditorActivityItem>()
        return LinkedActivitiesWorkoutEditorListItem(activities)
    }
}
