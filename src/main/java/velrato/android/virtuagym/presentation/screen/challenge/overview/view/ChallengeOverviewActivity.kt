/*
 * Shows challenges in a paginated, searchable two-column grid and passes user actions to
 * ChallengeOverviewPresenter, which calls back through the View methods to show the loader, items,
 * results or an empty state. onCreate injects dependencies, then builds the toolbar, search bar,
 * grid layout, adapter and pagination handler, and assigns itself as the presenter's view only at
 * the end. onResume refreshes at once if the presenter reports it has synced; otherwise it first
 * enqueues a challenge-update sync and passes its success and failure to presenter closures.
 * onPause clears the presenter's subscriptions every time the screen leaves the foreground.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.addBottomPadding
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.observeWorkStateDefaults
import velrato.android.common.extensions.setTitleTextAppearanceMontanise
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeGridAdapter
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeOverviewItemDecoration
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenterSyncActivityAndBodyMetricDataClosure
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenterSyncActivityAndBodyMetricDataClosure2
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_challenge_overview.*

class ChallengeOverviewActivity : BaseActivity(), ChallengeOverviewPresenter.View {

    companion object {}

    @Inject lateinit var userDetails: UserDetails

    @Inject lateinit var clubFeatures: ClubFeatures

    @Inject lateinit var networkDetector: NetworkDetector

    @Inject lateinit var presenter: ChallengeOverviewPresenter

    // Read once, on first access, from the launching intent. It is null when the extra was not
    // supplied, and getSearchQuery hands it to the presenter unchanged.
    private val prefilledSearchQuery: String? by lazy {
        intent.getStringExtra("extra_prefilled_query")
    }

    lateinit var recyclerViewPaginationHandler: RecyclerViewPaginationHandler

    lateinit var adapter: ChallengeGridAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_overview)

        // Must run before the feature check below, because clubFeatures and userDetails are
        // lateinit and reading them uninjected throws.
        Injector.getActivityComponent(this).injectChallengeOverviewActivity(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitleTextAppearanceMontanise()
        // Search is offered only when the club has community enabled or the user has coaching
        // features. Each query change goes straight to presenter.search; otherwise the bar is
        // hidden and the toolbar shows a plain title.
        if (clubFeatures.isCommunityEnabled() || userDetails.hasCoachingFeatures()) {
            search_bar.setHint(R.string.search_challenges)
            search_bar.setListener(object : FixedSearchBar.Listener {
                override fun onQueryChanged(query: String?) {
                    presenter.search(query)
                }
            })
        } else {
            search_bar.hide()
            toolbar.setTitle(R.string.challenges)
        }
        grid.addBottomPadding(toolbar)

        this.setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        this.setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // Initialize the grid and set the layout manager.
        val gridLayoutManager = GridLayoutManager(this@ChallengeOverviewActivity, 2)
        // View type 1 spans both columns, type 2 takes one, and any other type falls back to full
        // width. For example, a type 1 header followed by two type 2 cards gives one full row,
        // then two cards side by side. The adapter is read only when layout asks for spans, after
        // it is assigned below.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.items[position].getViewType()) {
                    1 -> 2
                    2 -> 1
                    else -> 2
                }
            }
        }
        grid.addItemDecoration(ChallengeOverviewItemDecoration())
        grid.layoutManager = gridLayoutManager
        grid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Starting a drag drops focus from the search bar and closes the keyboard, so the
                // keyboard does not cover the grid while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    search_bar.clearFocusAndHideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        adapter = ChallengeGridAdapter(
                onItemClick = {
                    presenter.navigator.openChallengeDetail(it)
                }
        )
        grid.adapter = adapter

        // Set up pagination scroll listener for RecyclerView.
        recyclerViewPaginationHandler = RecyclerViewPaginationHandler(grid, gridLayoutManager, 5).apply {
            // Each next-page request reruns the presenter's current query with the page number the
            // handler supplies.
            nextPageListener = object : RecyclerViewPaginationHandler.NextPageListener {
                override fun onNextPage(page: Int) {
                    presenter.searchPage(presenter.searchQuery, page)
                }
            }
            // The handler's listener is set through setOnScrollListener, which is kept apart from
            // the addOnScrollListener list, so the keyboard-closing listener above stays active.
            recyclerView.setOnScrollListener(RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(this))
        }

        swipe_refresh.setOnRefreshListener {
            presenter.refresh()
        }

        // Set last, so any presenter callback only touches widgets that are already built.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()

        // Already synced means a plain refresh is enough; otherwise the presenter is told the sync
        // outcome through the two closures.
        if (presenter.synced) {
            presenter.refresh()
        } else {
            presenter.syncWorkerManager.enqueueSyncWithDefaults(
                syncType = FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC.type
            ).observeWorkStateDefaults(
                onSuccess = ChallengeOverviewPresenterSyncActivityAndBodyMetricDataClosure(presenter),
                onFailure = ChallengeOverviewPresenterSyncActivityAndBodyMetricDataClosure2(presenter)
            )
        }

        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CHALLENGE_OVERVIEW)
    }

    override fun onPause() {
        super.onPause()
        // Clearing on every pause drops pending presenter work, and the next onResume starts it
        // again.
        presenter.subscriptions.clear()
    }

    override fun showLoader() {
        loader.show()
    }

    override fun clearItems() {
        // Only the pagination state is reset here; the adapter's list changes when showItems is
        // next called.
        recyclerViewPaginationHandler.reset()
    }

    override fun hideLoader() {
        loader.hide()
    }

    override fun showContent() {
        swipe_refresh.setRefreshing(false)
    }

    override fun showItems(items: List<ListItem>) {
        // The whole list is replaced and the grid fully rebound, so the presenter must pass every
        // item to show, not just a new page.
        adapter.setItems(items.toMutableList())
        adapter.notifyDataSetChanged()
    }

    override fun showResults() {
        no_content.setVisibility(View.GONE)
    }

    override fun showEmptyState() {
        // With no connection the empty state shows the network error; otherwise it says no
        // challenges were found. The loader is hidden in both cases.
        val emptyStateTextId = if (!networkDetector.isConnected()) {
            R.string.error_no_network_connection
        } else {
            R.string.challenges_not_found
        }
        no_content.setContent(null, emptyStateTextId)
        no_content.setVisibility(View.VISIBLE)
        loader.setVisibility(View.GONE)
    }

    override fun getSearchQuery(): String? {
        return prefilledSearchQuery
    }

    override fun setSearchQuery(query: String) {
        // Posted to the toolbar's queue, so the text is set on a later pass of the main thread
        // rather than during the presenter call.
        toolbar.post({
            search_bar.setText(query)
        })
    }

    override fun finish() {
        super.finish()

        // Applied after finish so the screen leaves with the right-side push animation instead of
        // the default one.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}
