/*
 * Ends the presenter's modify action mode once results arrive; the list of results itself is not
 * used.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

internal class WorkoutEditorPresenterOnMoveActivitiesToDayOptionsDaySelectedSubscriptionClosure2(private val presenter: WorkoutEditorPresenter) : (List<Unit>) -> Unit {
    override fun invoke(results: List<Unit>) {
        with(presenter) {
            modifyModePresenter.finishActionMode()
        }
    }
}
