/*
 * Reloads the workout through the presenter whenever invoked; the received result code is ignored.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

internal class WorkoutEditorPresenterOnModifyActivityClosure(private val presenter: WorkoutEditorPresenter) : (Int) -> Unit {

    override fun invoke(result: Int) {
        with(presenter){
            loadWorkout()
        }
    }
}
