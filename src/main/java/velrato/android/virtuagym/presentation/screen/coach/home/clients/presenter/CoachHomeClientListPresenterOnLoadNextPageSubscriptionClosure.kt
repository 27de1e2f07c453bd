/*
 * Success handler for a later page of clients: appends the items to the view's list instead of
 * replacing it, as the first page in loadClientsList does.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem

class CoachHomeClientListPresenterOnLoadNextPageSubscriptionClosure(val presenter : CoachHomeClientListPresenter) : (List<CoachClientListItem>) -> Unit {

    override fun invoke(listItems: List<CoachClientListItem>) {
        presenter.view.appendClients(listItems)
    }
}
