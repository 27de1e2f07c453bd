package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

/**
 * Passing null opens the add-client screen with no prefilled contact.
 */
class IxvoRioClientListPresenterOnFabItemAddClientClickedClosure(val presenter : IxvoRioClientListPresenter) : () -> Unit {

    override fun invoke() {
        presenter.navigator.openAddClient(null)
    }
}
