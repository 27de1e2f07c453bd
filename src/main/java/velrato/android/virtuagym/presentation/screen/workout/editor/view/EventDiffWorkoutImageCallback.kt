package velrato.android.virtuagym.presentation.screen.workout.editor.view

import androidx.recyclerview.widget.DiffUtil

import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem

/**
 * Items are matched by id, and a matched item is redrawn only when its thumbnail changes.
 */
class EventDiffWorkoutImageCallback : DiffUtil.ItemCallback<WorkoutEditorImageItem>() {

    override fun areItemsTheSame(oldItem: WorkoutEditorImageItem, newItem: WorkoutEditorImageItem): Boolean {
        return oldItem.idNumber == newItem.idNumber
    }

    override fun areContentsTheSame(oldItem: WorkoutEditorImageItem, newItem: WorkoutEditorImageItem): Boolean {
        // Other fields are not compared, so a change that leaves thumbnail the same does not
        // trigger a rebind.
        return oldItem.thumbnail == newItem.thumbnail
    }
}
