/*
 * Handles contact details picked from the address book by handing them to the presenter
 * navigator's add-client screen.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import velrato.android.common.data.contact.ContactRetriever

class CoachHomeClientListPresenterOnContactPickedSubscriptionClosure(val presenter : CoachHomeClientListPresenter) : (ContactRetriever.ContactDetails) -> Unit  {

    override fun invoke(contact: ContactRetriever.ContactDetails) {
        presenter.navigator.openAddClient(contact)
    }
}
