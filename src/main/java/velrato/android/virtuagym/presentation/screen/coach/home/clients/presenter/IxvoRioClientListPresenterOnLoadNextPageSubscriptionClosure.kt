package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import velrato.android.virtuagym.presentation.adapter.clientlist.model.ElriTecListItem

/**
 * Appends a later page to the list. The first page is loaded by loadClientsList.
 */
class IxvoRioClientListPresenterOnLoadNextPageSubscriptionClosure(val presenter : IxvoRioClientListPresenter) : (List<ElriTecListItem>) -> Unit {

    override fun invoke(listItems: List<ElriTecListItem>) {
        presenter.view.appendClients(listItems)
    }
}
