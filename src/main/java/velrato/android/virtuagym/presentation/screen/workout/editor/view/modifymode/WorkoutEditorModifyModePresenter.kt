package velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode

import javax.inject.Inject

/**
 * Exposes the concrete modify mode so callers can set linkable and unlinkable without a cast.
 */
class WorkoutEditorModifyModePresenter @Inject constructor(
    modifyMode: WorkoutEditorModifyMode) {

    val workoutEditorModifyMode: WorkoutEditorModifyMode = modifyMode

    /**
     * Ends the action mode if one is running.
     */
    fun finishActionMode() {
        if (workoutEditorModifyMode.isActive) {
            workoutEditorModifyMode.actionMode!!.finish()
        }
    }

    fun isActive(): Boolean = workoutEditorModifyMode.isActive
}
