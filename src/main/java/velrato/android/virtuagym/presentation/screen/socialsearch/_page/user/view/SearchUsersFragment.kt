/*
 * Shows user search results in a paged RecyclerView and answers the presenter's view callbacks by
 * showing or hiding the list, loader and no-content widgets. The presenter is injected, given this
 * fragment as its view and attached in onViewCreated. Its bus subscriptions live from onResume to
 * onPause. When the pagination handler asks for another page, the offset goes to
 * presenter.loadPage. Results come back through showItems, which replaces the list, or
 * appendItems, which extends it. Two boolean arguments, set by newInstance or by the wrapper
 * activity, choose following-only mode and whether screen views are tracked.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.toGone
import velrato.android.common.extensions.toVisible
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter.SearchUsersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class SearchUsersFragment : Fragment(), SearchUsersPresenter.View {

    @Inject
    lateinit var presenter: SearchUsersPresenter
    lateinit var paginationHandler: RecyclerViewPaginationHandler
    lateinit var adapter: UserListItemAdapter

    /**
     * Thirty users per page; the pagination handler is built with this size.
     */
    override fun getPageSize(): Int = 30

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_social_search, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Drops the presenter's subscriptions so query changes are not handled while paused;
        // onResume subscribes again.
        presenter.clearSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, because the presenter is used further down this method.
        Injector.getFragmentComponent(this).injectSearchUsersFragment(this)

        // The same layout manager is given to the list and to the pagination handler, so both see
        // the same scroll positions.
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = layoutManager
        adapter = UserListItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter

        val listView: RecyclerView = requireView().findViewById(R.id.list)
        paginationHandler = RecyclerViewPaginationHandler(listView, layoutManager, getPageSize())
        paginationHandler.nextPageListener = object : RecyclerViewPaginationHandler.NextPageListener {
            override fun onNextPage(offset: Int) {
                // Each request for a further page is passed to the presenter with its offset
                // unchanged.
                presenter.loadPage(offset)
            }
        }
        // setOnScrollListener replaces any listener set the same way, so the pagination closure is
        // the list's listener of this kind.
        paginationHandler.recyclerView.setOnScrollListener(RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler))
        // view is assigned before attachView, since presenter methods such as fetchUsers and
        // onBusSubscribed read flags from it.
        presenter.view = this
        presenter.attachView(this)
    }

    override fun showItems(items: List<UserListItem>) {
        // Replaces the adapter contents with a mutable copy and redraws every row, whereas
        // appendItems only adds rows after the existing ones.
        adapter.items = items.toMutableList()
        adapter.notifyDataSetChanged()
    }

    override fun appendItems(items: List<UserListItem>) {
        adapter.addItems(items)
    }

    override fun isFollowingOnly(): Boolean {
        // arguments!! throws if the fragment was created without arguments, and a missing key
        // reads as false.
        return arguments!!.getBoolean("extra_search_following_only")
    }

    override fun showLoader() {
        requireView().findViewById<View>(R.id.loader).toVisible()
    }

    override fun showNoContent() {
        requireView().findViewById<NoContentView>(R.id.no_content).visibility = View.VISIBLE
    }

    override fun showNoNetwork() {
        // Sets the network error icon and text before making the view visible. A later
        // setNoContentText call replaces that text.
        requireView().findViewById<NoContentView>(R.id.no_content).setContent(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
        showNoContent()
    }

    override fun hideLoader() {
        requireView().findViewById<View>(R.id.loader).toGone()
    }

    override fun hideList() {
        requireView().findViewById<View>(R.id.list).toGone()
    }

    override fun showList() {
        requireView().findViewById<View>(R.id.list).toVisible()
    }

    override fun hideNoContent() {
        requireView().findViewById<View>(R.id.no_content).toGone()
    }

    override fun isInFragmentWrapper(): Boolean {
        // Read by the presenter to decide whether to log the search screen view; it is false
        // unless a creator sets it.
        return arguments!!.getBoolean("extra_is_in_fragment_wrapper", false)
    }

    override fun enablePagination() {
        paginationHandler.reset()
    }

    override fun setNoContentText(@StringRes resId: Int) {
        requireView().findViewById<NoContentView>(R.id.no_content).setText(resId)
    }

    companion object {
        /**
         * The two flags are read back by isFollowingOnly and isInFragmentWrapper.
         */
        @JvmStatic
        fun newInstance(showFollowedUsersOnly: Boolean, fragmentInWrapper: Boolean): SearchUsersFragment {
            val fragment = SearchUsersFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("extra_search_following_only", showFollowedUsersOnly)
                putBoolean("extra_is_in_fragment_wrapper", fragmentInWrapper)
            }
            return fragment
        }
    }
}
