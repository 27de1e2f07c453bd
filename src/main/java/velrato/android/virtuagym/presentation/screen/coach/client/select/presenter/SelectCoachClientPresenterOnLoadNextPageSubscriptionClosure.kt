/*
 * Success callback for pages after the first: it filters each loaded page with the presenter's
 * display filter and appends it to the view. displayedClients is left as it was.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.presenter

import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem

class SelectCoachClientPresenterOnLoadNextPageSubscriptionClosure(
        val presenter: SelectCoachClientPresenter
) : (List<CoachClientListItem>) -> Unit {

    override fun invoke(list: List<CoachClientListItem>) {
        // Pending-activation clients are dropped here too, and already selected ones are marked,
        // just as on the first page.
        val filteredList = presenter.filterListForDisplay(list)
        presenter.view.appendClients(filteredList)
    }
}
