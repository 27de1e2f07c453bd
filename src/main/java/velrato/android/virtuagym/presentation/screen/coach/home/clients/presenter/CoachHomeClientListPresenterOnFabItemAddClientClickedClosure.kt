/*
 * FAB menu handler that opens the add-client screen without a contact, unlike the contact-picked
 * path.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

class CoachHomeClientListPresenterOnFabItemAddClientClickedClosure(val presenter : CoachHomeClientListPresenter) : () -> Unit {

    override fun invoke() {
        presenter.navigator.openAddClient(null)
    }
}
