/*
 * Shows the groups screen as a two-column grid of sub headers and group cards, and hands refresh,
 * paging and lifecycle events to an injected presenter, which answers through the view methods
 * here. onCreate injects the presenter and builds the toolbar, swipe refresh, adapter, grid layout
 * and pagination handler, and only then calls presenter.onCreate. The presenter pushes sections as
 * a map into the adapter and switches the loader, list and empty view on and off. The search menu
 * item opens social search, and a picked user or group that comes back in onActivityResult is
 * decoded from JSON and opened.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson

import velrato.android.common.extensions.applyNavigationBarPadding
import velrato.android.common.extensions.applyStatusBarPadding
import velrato.android.common.extensions.applyToolbarPadding
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_group_overview.*

class GroupOverviewActivity : BaseActivity(), GroupOverviewPresenter.GroupOverviewView {

    // Set by the injection call in onCreate; any use before that throws because the field is
    // lateinit.
    @Inject
    lateinit var presenter: GroupOverviewPresenter

    lateinit var adapter: GroupOverviewAdapter
    lateinit var paginationHandler: RecyclerViewPaginationHandler

    // Part of the view contract; it matches the 30 given to the pagination handler in onCreate.
    override fun getPageSize(): Int {
        return 30
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_overview)

        // Must run before presenter.onCreate at the end of onCreate, or the lateinit presenter is
        // still unset.
        Injector.getActivityComponent(this).injectGroupOverviewActivity(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.groups)
        displayBackArrow(toolbar)
        toolbar.applyStatusBarPadding()
        recycler_view.applyToolbarPadding(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        swipe_refresh.setOnRefreshListener { presenter.onRefresh() }

        adapter = GroupOverviewAdapter()

        // Two spans per row. For items [header, card, card, card] the header fills row one, two
        // cards share row two and the third card sits alone in the left half of row three.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Sub headers take the full width, group cards take half of it
                return when (adapter.items[position].getViewType()) {
                    GroupOverviewViewType.SUB_HEADER -> 2
                    // Key 2 is the group card type, the same key the adapter registers its card
                    // delegate under; any other type also gets a full row.
                    2 -> 1
                    else -> 2
                }
            }
        }

        // With no animator, the full rebind after notifyDataSetChanged shows no change animations.
        recycler_view.itemAnimator = null
        recycler_view.addItemDecoration(GroupOverviewItemDecoration())
        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = adapter

        // The third argument is the same 30 that getPageSize reports.
        paginationHandler = RecyclerViewPaginationHandler(recycler_view, layoutManager, 30)
        paginationHandler.nextPageListener = object : RecyclerViewPaginationHandler.NextPageListener {
            override fun onNextPage(page: Int) {
                // The page number from the handler is passed through unchanged, and the presenter
                // does the loading.
                presenter.loadPage(page)
            }
        }
        paginationHandler.handlePagination()

        recycler_view.applyNavigationBarPadding()

        // Called last so that adapter and paginationHandler, both lateinit, are set before the
        // presenter can call showItems or resetPagination.
        presenter.onCreate(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.menu_group_overview)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                presenter.navigator.openSocialSearch(false, true)
            }
        }

        // super still runs for every item, so items other than search get default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun showItems(items: Map<GroupOverviewPresenter.MapKey, List<ListItem>>) {
        // The adapter flattens the sections and records where each one starts.
        adapter.showItems(items)
    }

    override fun showRecyclerView() {
        recycler_view.show()
    }

    override fun showLoader() {
        loader.show()
    }

    override fun showNoContent(previewImage: Int, title: Int) {
        no_content_view.setContent(previewImage, title)
        // Shown by setting visibility directly; hideNoContent uses the hide extension.
        no_content_view.visibility = android.view.View.VISIBLE
    }

    override fun hideRefreshing() {
        swipe_refresh.isRefreshing = false
    }

    override fun hideRecyclerView() {
        recycler_view.hide()
    }

    override fun hideLoader() {
        loader.hide()
    }

    override fun hideNoContent() {
        no_content_view.hide()
    }

    override fun resetPagination() {
        // Clears the handler's paging state so page loading can start over.
        paginationHandler.reset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the social search screen: 601 carries a selected user, 602 a selected group
        when (requestCode) {
            // Both result codes read the same extra but decode it into different types; any other
            // result code is ignored.
            8 -> {
                when (resultCode) {
                    601 -> {
                        val searchResult = Gson().fromJson(data!!.getStringExtra("extra_social_search_item"), UserListItem::class.java)
                        presenter.navigator.openUserProfile(searchResult.userId)
                    }
                    602 -> {
                        val searchResult = Gson().fromJson(data!!.getStringExtra("extra_social_search_item"), SearchGroupsItem::class.java)
                        presenter.navigator.openGroupDetail(searchResult.remoteId)
                    }
                }
            }
        }

        // Runs for every request code, including 8.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        // Overriding finish gives every exit, the back arrow included, the slide-out-to-right
        // animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}
