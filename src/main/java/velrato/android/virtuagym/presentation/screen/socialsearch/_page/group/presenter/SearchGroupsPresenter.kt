/*
 * Runs paged group searches for the current query and hands the results to a View through
 * SearchGroupsResultAction. The fragment sets view and calls loadPage(1), and pagination requests
 * later pages. Query changes arrive from SocialSearchBus through subscriptions that the fragment
 * adds to the same subscriptions set. Every search subscription goes into that
 * CompositeSubscription, so clearing it cancels them all.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter

import rx.functions.Action1
import rx.Subscription
import velrato.android.common.domain.api.group.requester.GroupRequester
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import socialsearch.SearchGroupsResultAction

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class SearchGroupsPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var groupRequester: GroupRequester

    @Inject
    lateinit var socialSearchBus: SocialSearchBus

    interface View {
        fun setItems(items: List<SearchGroupsItem>)

        fun appendItems(items: List<SearchGroupsItem>)

        fun resetPagination()

        fun hideList()

        fun showList()

        fun showNoContent()

        fun hideNoContent()

        fun isShowOnlyPostable(): Boolean
    }

    lateinit var view: View

    val subscriptions = CompositeSubscription()

    var searchQuery: String? = null

    /** The first page's search in flight: a new query ends it, so an older query's answer never replaces the newer one's. */
    private var firstPageSearch: Subscription? = null

    /**
     * Requests one page of up to 30 groups for searchQuery, which is passed on even when null;
     * page numbers start at 1, as the fragment's first call shows.
     */
    fun loadPage(page: Int) {
        val limit = 30
        val groupSearch = groupRequester.searchGroups(
            searchQuery = searchQuery,
            page = page,
            maxResults = limit
        )

        // A single SearchGroupsResultAction class serves as both the success handler and the error
        // handler, told apart only by its third argument; the cast lets it be passed as the
        // Throwable action.
        @Suppress("UNCHECKED_CAST")
        val result = groupSearch.applySchedulers()
            .subscribe(SearchGroupsResultAction(this, page, 0), SearchGroupsResultAction(this, page, 1) as Action1<Throwable>)

        subscriptions.add(result)
        // Only page-1 searches are tracked, so later pages of an older query are not cancelled
        // here.
        if (page == 1) {
            firstPageSearch?.unsubscribe()
            firstPageSearch = result
        }
    }

    fun showEmptyState() {
        view.hideList()
        view.showNoContent()
    }
}
