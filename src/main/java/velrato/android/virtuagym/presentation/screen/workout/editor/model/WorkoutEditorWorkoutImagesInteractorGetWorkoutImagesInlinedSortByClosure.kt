/*
 * Compares image items by selection state; non-image elements fail the cast.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

// Orders selected images before unselected ones.
class WorkoutEditorWorkoutImagesInteractorGetWorkoutImagesInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(!(a as WorkoutEditorImageItem).isSelected, !(b as WorkoutEditorImageItem).isSelected)
}
