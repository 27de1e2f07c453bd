/*
 * Wraps the editor modify mode in the generic modify-mode presenter. It also keeps the mode under
 * its concrete type, so callers can reach its flags and start().
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode

import velrato.android.virtuagym.presentation.widget.modifymode.ModifyModePresenter
import javax.inject.Inject

class WorkoutEditorModifyModePresenter @Inject constructor(
    modifyMode: WorkoutEditorModifyMode) : ModifyModePresenter<WorkoutEditorModifyMode.Listener, WorkoutEditorModifyMode>(modifyMode) {

    val workoutEditorModifyMode: WorkoutEditorModifyMode = modifyMode
}
