/*
 * Singleton function that wraps a list of rows into one LinkedActivitiesWorkoutEditorListItem.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.presentation.adapter.ListItem

/**
 * Small functional factory for creating a [LinkedActivitiesWorkoutEditorListItem].
 */
object WorkoutEditorRetrieveInteractorCreateLinkedActivitiesItemClosure : (List<ListItem>) -> LinkedActivitiesWorkoutEditorListItem {
    override fun invoke(items: List<ListItem>): LinkedActivitiesWorkoutEditorListItem {
        // Rows of any other type are dropped, and an empty result would make the item's dayId
        // throw.
        return LinkedActivitiesWorkoutEditorListItem(items.filterIsInstance<WorkoutEditorActivityItem>())
    }
}
