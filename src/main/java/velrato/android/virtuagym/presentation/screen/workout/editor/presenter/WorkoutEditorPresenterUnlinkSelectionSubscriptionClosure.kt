/*
 * When called with a list, it shows the view's duplicate dialog and then ends the action mode of
 * the modify-mode presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

class WorkoutEditorPresenterUnlinkSelectionSubscriptionClosure(
    private val presenter: WorkoutEditorPresenter
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        presenter.view.showDuplicateDialog()
        presenter.modifyModePresenter.finishActionMode()
    }
}
