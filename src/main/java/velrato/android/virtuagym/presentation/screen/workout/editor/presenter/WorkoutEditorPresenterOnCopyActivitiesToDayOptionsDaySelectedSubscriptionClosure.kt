/*
 * Ends the presenter's modify action mode when invoked; the received day index is not used.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

internal class WorkoutEditorPresenterOnCopyActivitiesToDayOptionsDaySelectedSubscriptionClosure(private val presenter: WorkoutEditorPresenter) : (Int) -> Unit {
    override fun invoke(result: Int) {
        with(presenter) {
            modifyModePresenter.finishActionMode()
        }
    }
}
