/*
 * Takes a link-selection result, shows the duplicate dialog and then ends the modify action mode;
 * the items themselves are ignored.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

internal class WorkoutEditorPresenterLinkSelectionSubscriptionClosure(private val presenter: WorkoutEditorPresenter) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        with(presenter) {
            view.showDuplicateDialog()
            modifyModePresenter.finishActionMode()
        }
    }
}
