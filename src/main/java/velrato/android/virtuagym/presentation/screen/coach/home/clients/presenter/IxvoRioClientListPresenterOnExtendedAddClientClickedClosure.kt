package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

/**
 * Shows the add-client dialog from the extended add-client button.
 */
class IxvoRioClientListPresenterOnExtendedAddClientClickedClosure(val presenter : IxvoRioClientListPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view.showAddClientDialog()
    }
}
