/*
 * Drives the challenge overview screen. It loads joined challenges together with the first
 * unfiltered search page, or runs a text search page by page, and turns the ChallengeItem list
 * into sectioned rows for the View. The items list is the shared accumulator: loadChallenges
 * replaces it, search clears it and searchPage appends to it. Each of these paths ends in
 * showItems, which rebuilds displayItems. All Rx work goes into one CompositeSubscription, and
 * view must be set before any call.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.combineSingles
import velrato.android.common.extensions.toMainSingle
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.api.challenge.request.JoinedChallengeForLoggedInUserRequestGet
import velrato.android.virtuagym.domain.api.challenge.request.JoinedChallengeForOtherUserRequestGet
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeSubHeaderItem
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeOverviewRetrieveInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Single
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ChallengeOverviewPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var retrieveInteractor: ChallengeOverviewRetrieveInteractor
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    var synced = false
    var searchQuery: String = ""
    /**
     * Holds every ChallengeItem loaded for the current load or query. showItems gets a copy made
     * by toList.
     */
    var items: MutableList<ChallengeItem> = ArrayList()
    /**
     * Holds the rows handed to the view, including sub-header rows. It is replaced by a new list
     * on each showItems call.
     */
    var displayItems: MutableList<ListItem> = ArrayList()
    val subscriptions = CompositeSubscription()

    lateinit var view: View
    interface View {
        fun showEmptyState()
        fun clearItems()
        fun showContent()
        fun showLoader()
        fun hideLoader()
        fun showResults()
        fun showItems(items: List<ListItem>)
        fun getSearchQuery() : String?
        fun setSearchQuery(query: String)
    }

    /**
     * An empty or null query in the view reloads the default overview. Otherwise the view's query
     * is searched again and written back into the view.
     */
    internal fun refresh() {
        if (view.getSearchQuery().isNullOrEmpty()) {
            loadChallenges()
        } else {
            view.getSearchQuery()?.let {
                search(it)
                view.setSearchQuery(it)
            }
        }
    }

    fun loadChallenges() {
        // When offline, the empty state is shown without showing the loader or clearing items.
        if (!networkDetector.isConnected()) {
            view.showEmptyState()
            return
        }

        view.showLoader()
        view.clearItems()

        // Joined challenges are loaded together with the first search page
        val singles: MutableList<Single<List<ChallengeItem>>> = ArrayList()
        val interactor = retrieveInteractor
        // When viewing another user, the joined request sends both user and club id. Otherwise
        // only the logged-in user's id is sent.
        val joinedChallenges = if (interactor.userDetails.isViewingOtherUser()) {
            val requester = interactor.challengeRequester
            requester.parseChallenges(requester.sendRequest(
                    JoinedChallengeForOtherUserRequestGet(interactor.userDetails.userId, interactor.userDetails.clubId)))
                    .map { joined ->
                        interactor.challenges = joined
                        joined
                    }
                    .flatMap { interactor.toItems(it) }
                    .toMainSingle()
        } else {
            val requester = interactor.challengeRequester
            requester.parseChallenges(requester.sendRequest(
                    JoinedChallengeForLoggedInUserRequestGet(interactor.userDetails.userId)))
                    .map { joined ->
                        interactor.challenges = joined
                        joined
                    }
                    .flatMap { interactor.toItems(it) }
                    .toMainSingle()
        }
        singles.add(joinedChallenges)
        singles.add(retrieveInteractor.search("", 1))

        // The combined result of both singles replaces items. If either request fails, the loader
        // is hidden and the empty state is shown.
        val subscription = combineSingles(singles)
                .subscribe({ result ->
                    items.clear()
                    items.addAll(result)
                    showItems(items.toList())
                }, {
                    view.hideLoader()
                    view.showEmptyState()
                })
        subscriptions.add(subscription)
    }

    /**
     * Splits items by the joined flag. For example, 3 joined and 2 other give header 0 with the
     * count 3, three joined rows, header 1, then two other rows. With no joined items no header is
     * added, and header 1 appears only when both groups are non-empty.
     */
    internal fun showItems(items: List<ChallengeItem>) {
        displayItems = ArrayList()
        val joined: MutableList<ChallengeItem> = ArrayList()
        val other: MutableList<ChallengeItem> = ArrayList()
        for (challenge in items) {
            if (challenge.challenge.joined) {
                joined += challenge
            } else {
                other += challenge
            }
        }

        if (joined.isNotEmpty()) {
            val joinedTitle = resourceRetriever.getFormattedStringWithInt(R.string.joined_amount_x, joined.size)
            displayItems.add(ChallengeSubHeaderItem(0, joinedTitle))
            displayItems.addAll(joined)

            if (other.isNotEmpty()) {
                val otherTitle = resourceRetriever.getString(R.string.other)
                displayItems.add(ChallengeSubHeaderItem(1, otherTitle))
            }
        }
        displayItems.addAll(other)

        view.showContent()
        view.hideLoader()

        view.showItems(displayItems)

        // An empty list is still passed to the view first, and then the empty state is shown.
        if (items.isEmpty()) {
            view.showEmptyState()
        } else {
            view.showResults()
        }
    }

    fun search(query: String?) {
        // Clear all current subscriptions
        subscriptions.clear()

        // Clearing subscriptions first drops pending loads and pages, so they can't append to the
        // new query's items. A null query counts as empty and falls back to loadChallenges.
        searchQuery = query ?: ""
        if (searchQuery.isNotEmpty()) {
            items.clear()
            view.clearItems()
            searchPage(searchQuery, 1)
        } else {
            loadChallenges()
        }
    }

    fun searchPage(query: String, page: Int) {
        // Each page result is appended to the items already loaded and the whole list is shown
        // through showItems.
        val subscription = retrieveInteractor.search(query, page)
                .subscribe({ result ->
                    items.addAll(result)
                    showItems(items.toList())
                }, {
                    // A failed page shows the empty state even when earlier pages are already
                    // displayed.
                    view.hideLoader()
                    view.showEmptyState()
                })
        subscriptions.add(subscription)
    }
}
