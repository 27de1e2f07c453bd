/*
 * Click handler that asks the presenter's view to show the add-client dialog.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

class CoachHomeClientListPresenterOnExtendedAddClientClickedClosure(val presenter : CoachHomeClientListPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view.showAddClientDialog()
    }
}
