/*
 * Drives a paged user list: attachView checks connectivity and asks for page 1, loadPage fetches a
 * page through the overridable fetchUsers and passes the outcome to the View callbacks, and
 * subscribe listens for item clicks on the shared bus. Page loads and the click subscription all
 * go into one CompositeSubscription, so clearSubscriptions drops them together. attachView must
 * run before loadPage, because loadPage reads the page size from the view.
 */
package velrato.android.virtuagym.presentation.screen.userlist.presenter

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import app.presentation.dispatch.ActionDispatcher
import rx.Single
import rx.Subscription
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import java.util.ArrayList
import javax.inject.Inject

open class UserListPresenter<P : UserListPresenter.View> : ScreenPresenter() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userListBus: UserListBus

    @Inject
    lateinit var networkDetector: NetworkDetector

    /**
     * clear() unsubscribes every page load and the click subscription, but the composite still
     * accepts later adds, so subscribe can run again after a pause.
     */
    val subscriptions = CompositeSubscription()

    lateinit var view: P

    interface View {
        fun showItems(items: List<UserListItem>)
        fun appendItems(items: List<UserListItem>)
        fun showNoContent()
        fun showNoNetwork()
        fun showLoader()
        fun hideLoader()
        fun enablePagination()
        fun showList()
        fun hideList()
        fun hideNoContent()
        fun getPageSize(): Int
    }

    /**
     * Without a connection no page is requested at all, so the no-network message stays until
     * attachView is called again.
     */
    fun attachView(view: P) {
        this.view = view

        if (networkDetector.isConnected()) {
            view.showLoader()
            this.view.enablePagination()
            loadPage(1)
        } else {
            view.showNoNetwork()
        }
    }

    open fun clearSubscriptions() {
        subscriptions.clear()
    }

    /**
     * Meant to be paired with clearSubscriptions; calling it twice without a clear in between adds
     * a second click subscription.
     */
    open fun subscribe() {
        subscriptions.add(
            userListBus.subscribeToItemClicks(
                ActionDispatcher(this),
            ),
        )

        onBusSubscribed()
    }

    open fun onBusSubscribed() {}

    /** The first page's load in flight: a new first page ends it, so an older query's answer never replaces the newer one's. */
    private var firstPageLoad: Subscription? = null

    fun loadPage(page: Int) {
        val call: Single<List<UserListItem>> = fetchUsers(page, view.getPageSize()).ioToMainSingle()

        // A failed page load continues as an empty page
        val result = call.onErrorResumeNext(Single.just(ArrayList<UserListItem>()))
            .subscribe(
                OnSearchPageResult(page),
                OnSearchPageError(page),
            )
        subscriptions.add(result)
        // Later pages are not tracked, so several can be in flight at once and they append in the
        // order they complete.
        if (page == 1) {
            firstPageLoad?.unsubscribe()
            firstPageLoad = result
        }
    }

    inner class OnSearchPageResult(val page: Int) : Action1<List<UserListItem>> {

        override fun call(listItems: List<UserListItem>) {
            // Because a failed load arrives here as an empty list, an empty or failed page 1 ends
            // in showEmptyState, and an empty later page appends nothing and leaves the screen
            // unchanged.
            when (page) {
                1 -> {
                    if (listItems.isEmpty()) {
                        showEmptyState()
                    } else {
                        view.hideLoader()
                        view.hideNoContent()
                        view.showList()
                        view.showItems(listItems)
                    }
                }
                else -> view.appendItems(listItems)
            }
        }
    }

    inner class OnSearchPageError(val page: Int) : Action1<Throwable> {

        override fun call(error: Throwable?) {
            if (page == 1) {
                showEmptyState()
            }
        }
    }

    /**
     * The default gives an empty page, so a subclass that does not override this always ends on
     * the empty state.
     */
    open fun fetchUsers(page: Int, pageSize: Int): Single<List<UserListItem>> {
        return Single.just(ArrayList())
    }

    open fun showEmptyState() {
        view.hideLoader()
        view.hideList()
        view.showNoContent()
    }
}
