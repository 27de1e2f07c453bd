/*
 * Reloads the workout through the presenter when results arrive, ignoring their contents.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

internal class WorkoutEditorPresenterOnActivityResultSubscriptionClosure(private val presenter: WorkoutEditorPresenter) : (List<Unit>) -> Unit {
    override fun invoke(results: List<Unit>) {
        presenter.loadWorkout()
    }
}
