/*
 * Hosts the community tab, a swipe-to-refresh list whose rows are drawn by HomeCommunityAdapter
 * and supplied and paged by an injected HomeCommunityPresenter. The presenter is injected in
 * onCreate but becomes this fragment's view only at the end of onViewCreated, once the list,
 * pagination and toolbar are wired. Bottom-navigation callbacks decide when data loads:
 * refreshActionBar marks the tab as shown and starts either the first load or a group refresh.
 * onPause clears the presenter's subscriptions. The presenter reports rows, loading state and
 * errors back through the view methods below.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import velrato.android.common.extensions.applyToolbarStyle
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.community.presenter.HomeCommunityPresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class HomeCommunityFragment : Fragment(), HomeCommunityPresenter.HomeCommunityView, BottomNavigationItem.BottomNavItemView {

    /**
     * Set to true in refreshActionBar and back to false in clearBadge; isCurrentlyShown reports
     * it.
     */
    var isFragmentShown = false

    /**
     * Created in onViewCreated, so view methods that use it must not run before then.
     */
    lateinit var adapter: HomeCommunityAdapter

    @Inject
    lateinit var presenter: HomeCommunityPresenter

    /**
     * Kept so that setOutAnimation can dismiss the indefinite error bar when the tab animates out.
     */
    var snackbar: Snackbar? = null

    lateinit var paginationHandler: RecyclerViewPaginationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Fills presenter through the fragment component; this must happen before onViewCreated
        // and onResume use presenter.
        Injector.getFragmentComponent(this).injectHomeCommunityFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_community, container, false)


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the search menu into the layout's toolbar, so this relies on the view already
        // existing.
        requireView().findViewById<BrandAwareToolbar>(R.id.toolbar).inflateMenu(R.menu.menu_group_overview)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val swipeRefresh = requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)
        swipeRefresh?.setOnRefreshListener { presenter.reload() }

        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.list).setLayoutManager(layoutManager)
        adapter = HomeCommunityAdapter()

        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter

        // Watches the list through the same layout manager; 10 is passed as given, and each page
        // it asks for goes to presenter.onLoadNextPage.
        paginationHandler = RecyclerViewPaginationHandler(
            requireView().findViewById(R.id.list),
            layoutManager,
            10
        )

        paginationHandler.nextPageListener =
            object : RecyclerViewPaginationHandler.NextPageListener {
                override fun onNextPage(page: Int) {
                    presenter.onLoadNextPage(page)
                }
            }

        // Hands the list's scroll events to the pagination handler through its own listener.
        paginationHandler.recyclerView.setOnScrollListener(
            RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler)
        )

        setupToolbar()

        // Attached last, so the presenter can only call back once the adapter and pagination
        // exist.
        presenter.view = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            presenter.navigator.openSearchUsers(false)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun refreshActionBar() {
        setupToolbar()
        (activity as BaseActivity?)?.setSystemUI(
            BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV
        )

        isFragmentShown = true

        // the presenter is only available once the fragment has been injected
        if (::presenter.isInitialized) {
            presenter.let {
                // The first showing starts the joined-groups sync and a full reload; later
                // showings only reload groups. hasLoaded is set either way, so the full load runs
                // once for each presenter.
                if (it.hasLoaded) {
                    it.reloadGroups()
                } else {
                    it.startJoinedGroupsSync()
                    it.reload()
                }

                it.hasLoaded = true
                // Screen tracking runs every time the tab is shown.
                it.trackScreen()
            }
        }
    }

    override fun showPageNumber(pageNumber: Int) {
        // The page number is used directly as an adapter position, so the row at pageNumber is
        // redrawn.
        adapter.notifyItemChanged(pageNumber)
    }

    override fun setItems(items: List<ListItem>) {
        adapter.setItems(items)
    }

    override fun showLoading() {
        view?.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.setRefreshing(true)
    }

    override fun hideLoading() {
        view?.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.setRefreshing(false)
    }

    override fun setActionBarTitle(title: String) {
        // all done in refreshActionBar()
    }

    override fun isCurrentlyShown() = isFragmentShown

    override fun clearBadge() {
        isFragmentShown = false
    }

    override fun onPause() {
        super.onPause()
        // Drops the presenter's running subscriptions while paused; onResume passes control back
        // to presenter.onResume.
        presenter.subscriptions.clear()
    }

    override fun showError() {
        showNoNetworkError()
    }

    override fun showNoNetworkError() {
        // Does nothing if the view or its root is gone. The bar stays up until it is dismissed,
        // and its button retries through presenter.reload.
        view?.findViewById<CoordinatorLayout>(R.id.root)?.let { root ->
            snackbar = Snackbar
                .make(root, root.resources.getText(R.string.error_no_network_connection), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.signuplogin_error_button) { presenter.reload() }
            snackbar?.setActionTextColor(ContextCompat.getColor(activity!!, com.brightcove.player.R.color.white))
            snackbar?.show()
        }
    }

    override fun setInAnimation(v: Int) {}

    override fun setOutAnimation(v: Int) {
        snackbar?.dismiss()
    }

    /**
     * Loads the community stream again from its first page.
     */
    fun reload() {
        presenter.reload()
    }

    /**
     * Puts an edited copy of a stream item (e.g. returned from its detail screen) in place of the
     * shown item for the same social update.
     */
    fun updateItem(item: StreamItem) {
        // Matches by stable id among stream rows only. For example, with rows [groups, compose, A,
        // B] and an edited B, index is 3, so the list is copied with slot 3 replaced and only row
        // 3 redraws. An id that is not shown leaves the list untouched.
        val index = adapter.items.indexOfFirst { it is StreamItem && it.getStableId() == item.getStableId() }
        if (index >= 0) {
            adapter.items = adapter.items.toMutableList().also { it[index] = item }
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Leaving the tab resets the list to the top.
     */
    override fun hide() {
        scrollToTop()
    }

    override fun notifyItemsChanged() {
        // Resets the pagination handler's paging state.
        paginationHandler.reset()
    }

    override fun scrollToTop() {
        // Jumps to the first row, then a negative vertical fling keeps the motion heading toward
        // the top.
        view?.findViewById<RecyclerView>(R.id.list)?.apply {
            scrollToPosition(0)
            fling(0, -5000)
        }
    }

    fun setupToolbar() {
        // Skipped while the fragment is detached; the cast expects the host activity to be an
        // AppCompatActivity.
        if (activity != null) {
            (activity as AppCompatActivity).apply {
                setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
                supportActionBar?.setTitle(R.string.community)
                requireView().findViewById<Toolbar>(R.id.toolbar).applyToolbarStyle()
            }
        }
    }

    companion object {}
}
