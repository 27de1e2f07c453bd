/*
 * Abstract list screen that implements the presenter's View. Subclasses supply the title, the
 * empty message and the presenter, while onCreate builds the toolbar, the insets and a
 * RecyclerView with its adapter and pagination handler. When the list is scrolled, the handler
 * asks for further pages, which go straight to the presenter's loadPage, and the presenter's
 * callbacks come back here to replace, append or hide content. Presenter subscriptions exist only
 * between onResume and onPause.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view

import android.os.Bundle
import android.view.View.VISIBLE
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.extensions.applyNavigationBarInset
import velrato.android.common.extensions.applyStatusBarInset
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setContentTopClearance
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_user_search.*

abstract class UsersListActivity : BaseActivity(), UserListPresenter.View {

    companion object {
        /**
         * Passed to the pagination handler and, through getPageSize, to every fetch, so both sides
         * use the same size.
         */
        const val PAGE_SIZE = 30
    }

    lateinit var paginationHandler: RecyclerViewPaginationHandler
    lateinit var adapter: UserListItemAdapter

    abstract fun getTitleRes(): Int
    abstract fun getNoContentMessage(): Int

    abstract fun getPresenter(): UserListPresenter<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_search)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setTitle(getTitleRes())

        displayBackArrow(toolbar)
        toolbar.applyStatusBarInset()

        list.setContentTopClearance(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        adapter = UserListItemAdapter()
        list.adapter = adapter

        paginationHandler = RecyclerViewPaginationHandler(list, layoutManager, PAGE_SIZE)
        paginationHandler.nextPageListener = object : RecyclerViewPaginationHandler.NextPageListener {
            override fun onNextPage(page: Int) {
                // The handler picks the page number, and the presenter does not check whether that
                // page was already loaded.
                getPresenter().loadPage(page)
            }
        }

        val scrollListener = RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler)
        paginationHandler.recyclerView.setOnScrollListener(scrollListener)

        list.applyNavigationBarInset()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()

        // Clearing also cancels page loads still in flight, because they share the presenter's
        // composite, so their results are never delivered to the paused screen.
        getPresenter().clearSubscriptions()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // Subscribes to item clicks again each time the screen returns to the foreground.
        getPresenter().subscribe()
    }

    override fun appendItems(items: List<UserListItem>) {
        adapter.addItems(items)
    }

    override fun showItems(items: List<UserListItem>) {
        // Copies the list into a new mutable list, so later appends do not change the list the
        // presenter passed in, and then refreshes every row.
        adapter.items = items.toMutableList()
        adapter.notifyDataSetChanged()
    }

    override fun showNoContent() {
        no_content.setContent(null, getNoContentMessage())
        no_content.visibility = VISIBLE
    }

    override fun showNoNetwork() {
        // Uses the same widget as the empty state; only the message is different.
        no_content.setContent(null, R.string.error_no_network_connection)
        no_content.visibility = VISIBLE
    }

    override fun showLoader() {
        loader.visible()
    }

    override fun hideLoader() {
        loader.gone()
    }

    override fun enablePagination() {
        // The presenter calls this before requesting page 1, so the handler starts over for a new
        // first page.
        paginationHandler.reset()
    }

    override fun getPageSize(): Int {
        return PAGE_SIZE
    }

    override fun showList() {
        list.visible()
    }

    override fun hideList() {
        list.gone()
    }

    override fun hideNoContent() {
        no_content.gone()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun finish() {
        super.finish()
        // Replaces the default exit transition with the two animations named here.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}
