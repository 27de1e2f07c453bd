/*
 * FAB menu handler that starts the contacts permission request through the presenter's
 * pickClientFromContacts.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

class CoachHomeClientListPresenterOnFabItemAddClientFromContactsClickedClosure(val presenter : CoachHomeClientListPresenter) : () -> Unit {

    override fun invoke() {
        presenter.pickClientFromContacts()
    }
}
