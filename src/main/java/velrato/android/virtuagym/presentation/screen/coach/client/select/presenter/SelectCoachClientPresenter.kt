/*
 * Loads the first page of clients for the selection screen and decides what the view shows.
 * Results pass through filterListForDisplay, which drops clients whose activation is pending and
 * marks those already in the interactor's selection set. A non-empty result becomes
 * displayedClients and is shown. An empty result shows a no-search-results state when a query is
 * set, or a gender-specific empty state otherwise. view must be assigned before a load completes,
 * and subscriptions gathers the Rx subscriptions so the screen can clear them.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.presenter

import android.text.TextUtils
import velrato.android.common.data.Gender
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.ioToMain
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectInteractor
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class SelectCoachClientPresenter @Inject constructor() : ScreenPresenter() {
    /**
     * Collects both the first-page and next-page subscriptions; the activity clears it in onPause,
     * which drops loads that are still pending.
     */
    val subscriptions = CompositeSubscription()

    @Inject lateinit var model: CoachClientListModel
    @Inject lateinit var coachClientSelectInteractor: CoachClientSelectInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    /**
     * lateinit, so a load that finishes before the activity assigns itself here throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View
    /**
     * Replaced only when a first-page load returns a non-empty list; the activity searches it to
     * find row positions. Pages appended later are not added to it.
     */
    var displayedClients: List<CoachClientListItem> = ArrayList()

    // Keeps only active clients and marks the ones that are already selected.
    fun filterListForDisplay(list: List<CoachClientListItem>): List<CoachClientListItem> {
        // Example: if clients 3 and 7 are selected and the list holds 3 (active) and 4 (activation
        // pending), the result is [3] with selected set to true.
        val selectedClientIds = coachClientSelectInteractor.selectedItems.map { it.clientId }
        // apply changes the passed-in items themselves, so the selected flag is also updated on
        // any other list that holds the same objects.
        return list.filter { !it.client.userActivationPending }.map { it.apply { selected = selectedClientIds.contains(clientId) } }
    }

    /**
     * Always requests page 1, so each search change restarts the list from the beginning.
     */
    fun loadClientList() {
        subscriptions.add(
                model.getItemsForPage(1)
                        .ioToMain()
                        .subscribeOnSuccess {
                            val filteredList = filterListForDisplay(it)
                            // Every view flag is reset here, so a list that comes back after an
                            // empty or no-results state is fully visible again.
                            if (filteredList.isNotEmpty()) {
                                view.hideEmptyView()
                                view.hideLoading()
                                view.hideSearchEmpty()
                                view.showContent()
                                view.showList()
                                displayedClients = filteredList
                                view.showClients(displayedClients)
                            } else {
                                // TextUtils.isEmpty treats both null and "" as no query. In this
                                // branch displayedClients keeps its previous value.
                                if (!TextUtils.isEmpty(model.searchQuery)) {
                                    view.showNoSearchResults()
                                } else {
                                    // Every value other than MALE, including an unset gender, gets
                                    // the female empty-state artwork.
                                    if (userDetails.ownGender == Gender.MALE) {
                                        view.showEmptyStateForMale()
                                    } else {
                                        view.showEmptyStateForFemale()
                                    }
                                    view.hideRecycler()
                                    view.showEmptyAction()
                                    view.showEmptyFooter()
                                }
                                // Runs for both empty cases, so the client list is hidden whether
                                // or not a query was entered.
                                view.showEmptyStateContainer()
                            }
                        }
        )
    }

    /**
     * Implemented by SelectCoachClientActivity, which also calls these methods itself through
     * presenter.view. Some method names differ from what that implementation does, so check the
     * activity before relying on a name.
     */
    interface View {
        fun showProgress()
        fun showContent()
        fun showEmptyFooter()
        fun showEmptyStateForMale()
        fun showEmptyStateForFemale()
        fun showError(messageId: Int)

        fun hideLoading()
        fun hideEmptyView()
        fun hideProgress()

        fun showWeights(weights: List<UserWeight>)
        fun showClients(clients: List<CoachClientListItem>)
        fun showList()
        fun showEmptyStateContainer()
        fun showEmptyAction()
        fun showNoSearchResults()
        fun hideSearchEmpty()
        fun hideRecycler()

        fun showClientDeselected(client: CoachClientListItem)
        fun showClientSelected(client: CoachClientListItem)
        fun appendClients(clients: List<CoachClientListItem>)
        fun showSelectedCount(selectedItemsLength: Int)
        fun setSelectAllChecked(isSelected: Boolean)
    }
}
