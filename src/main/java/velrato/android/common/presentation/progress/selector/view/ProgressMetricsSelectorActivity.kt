/*
 * Runs a screen for picking which body metrics to show as progress graphs, and saves the picks
 * when the screen closes. The activity acts as the presenter's View: onCreate injects the
 * presenter, wires a full list (select_list, drag-sortable) and a search result list
 * (search_list), and sends check changes and search queries to the presenter. The presenter then
 * drives the screen through the View methods here, which show or hide the lists, loader and
 * no-results panel and insert or remove rows. On finish, the selected row identifiers in current
 * order are written to preferences.
 */
package velrato.android.common.presentation.progress.selector.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyFabInsets
import velrato.android.common.extensions.applyListInsets
import velrato.android.common.extensions.applyListTheme
import velrato.android.common.extensions.applyToolbarTheme
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.progress.selector.model.BodyMetricsListItem
import velrato.android.common.presentation.progress.selector.presenter.ProgressMetricsSelectorPresenter
import velrato.android.common.presentation.progress.selector.presenter.ProgressMetricsSelectorPresenterLoadListClosure
import velrato.android.common.presentation.progress.selector.presenter.ProgressMetricsSelectorPresenterOnSearchQueryChangedClosure
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_progress_metrics_selector.*
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProgressMetricsSelectorActivity : BaseActivity(), ProgressMetricsSelectorPresenter.View {

    companion object

    /**
     * Filled by the injection call in onCreate, so it must not be touched before that call.
     */
    @Inject
    lateinit var presenter: ProgressMetricsSelectorPresenter

    /**
     * Backs the full list and is the list exposed as items; it is also the one with drag support.
     */
    lateinit var adapter: BodyMetricsAdapter
    /**
     * Backs search_list only; its rows report check changes to the same presenter method as the
     * full list.
     */
    lateinit var searchAdapter: BodyMetricsAdapter
    @Inject
    lateinit var keyboardController: SoftKeyboardController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_metrics_selector)
        CommonInjector.getActivityComponent(this).injectProgressMetricsSelectorActivity(this)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.add_graphs)
        toolbar.applyToolbarTheme()
        select_list.applyListTheme(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        search_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        search_list.addItemDecoration(VerticalSpaceItemDecoration(2))
        // Starting a drag scroll hides the soft keyboard so it does not cover the results being
        // scrolled.
        search_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            })
        searchAdapter = BodyMetricsAdapter(object: BodyMetricsAdapter.Listener {
            override fun onItemCheckedChanged(item: BodyMetricsListItem, isChecked: Boolean) {
                presenter.setItemSelected(item, isChecked)
            }
        })
        search_list.adapter = searchAdapter
        search_list.applyListInsets()
        select_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        select_list.addItemDecoration(VerticalSpaceItemDecoration(2))
        select_list.itemAnimator = BodyMetricsItemAnimator()
        // Same keyboard hiding as for search_list, so scrolling either list closes the keyboard.
        select_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

        })
        adapter = BodyMetricsAdapter(object: BodyMetricsAdapter.Listener {
            override fun onItemCheckedChanged(item: BodyMetricsListItem, isChecked: Boolean) {
                presenter.setItemSelected(item, isChecked)
            }
        })
        select_list.adapter = adapter
        val bodyMetricsDragHelper =
            BodyMetricsDragHelper(adapter)
        val touchHelper = ItemTouchHelper(bodyMetricsDragHelper)
        touchHelper.attachToRecyclerView(select_list)
        // Hand the touch helper to every delegate of view type 1 so its rows can start drags
        for (i in 0 until adapter.getDelegateAdapters().size()) {
            if (adapter.getDelegateAdapters().keyAt(i) == 1) {
                // The cast assumes the delegate registered for view type 1 is a
                // BodyMetricsItemDelegateAdapter.
                val delegateAdapter = adapter.getDelegateAdapters().valueAt(i) as BodyMetricsItemDelegateAdapter
                delegateAdapter.itemTouchHelper = touchHelper
            }
        }
        select_list.applyListInsets()
        search_bar.setOnQueryTextChangedListener(object : SearchBar.OnQueryTextChangedListener {
            override fun onQueryChanged(query: String?) {
                // Each query change, which may be null, starts its own coroutine in the
                // presenter's scope.
                presenter.scope.launch(block = ProgressMetricsSelectorPresenterOnSearchQueryChangedClosure(presenter, query))
            }
        })
        search_bar.setSearchBarClosedListener(object : SearchBar.SearchBarClosedListener{
            // Ends search mode: search_list is hidden and the full select_list is shown again.
            override fun onSearchBarClosed() {
                presenter.isSearchActive = false
                presenter.view.showList()
                presenter.view.showAllItems()
            }
        })
        fab_search.setOnClickListener { presenter.onSearchClicked() }
        fab_search.applyFabInsets()
        // The view is assigned before the load is launched, so the presenter already points at
        // this activity when loading begins.
        presenter.view = this
        presenter.scope.launch(block = ProgressMetricsSelectorPresenterLoadListClosure(presenter))
    }

    override fun onPause() {
        super.onPause()
        // Clears the presenter's subscriptions on every pause.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Records the screen view on every resume, not only the first.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.PROGRESS_SELECTOR)
    }

    /**
     * Reads and writes the full list's adapter, never the search adapter.
     */
    override var items: List<ListItem>
        get() = adapter.items
        set(value) = adapter.setItems(value)
    /**
     * Removes the given row from the full list. The item must be in the list. Example: [A, B, C]
     * with B gives index 1 and leaves [A, C].
     */
    override fun notifyItemChanged(item: ListItem) {
        val index = adapter.items.indexOf(item)
        // A new mutable copy is made and assigned back, then only the removed position is notified
        // so the item animator can play.
        adapter.items = adapter.items.toMutableList().apply { removeAt(index) }
        adapter.notifyItemRemoved(index)
    }
    fun hideKeyboard(){
        keyboardController.hideKeyboard(search_bar.windowToken)
    }
    override fun finishSelection() {
        // Calls the base finish directly, bypassing the overriding finish below, so the selection
        // is not saved a second time.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
    override fun hideNoResults() {
        no_content.hide()
    }



    /**
     * Content is set before the view is made visible, so the panel never shows stale content.
     */
    override fun showNoResults() {
        no_content.setContent(R.drawable.ic_no_search_results, R.string.no_metrics_for_display)
        no_content.visibility = View.VISIBLE
    }

    override fun setSearchResults(searchResults: List<ListItem>) {
        searchAdapter.setItems(searchResults)
    }

    override fun showSearchResults() {
        search_list.show()
    }

    override fun hideAllItems() {
        select_list.hide()
    }

    /**
     * Toggling the search bar off ends the search; showSearchBar toggles it on.
     */
    override fun clearSearchResults() {
        search_bar.toggleSearchBarBehaviour(false)
    }

    override fun showAllItems() {
        select_list.show()
    }

    /**
     * Hides search_list. The full list becomes visible again only through showAllItems.
     */
    override fun showList() {
        search_list.hide()
    }
    /**
     * Inserts the item at the given position in the full list. Paired with notifyItemChanged this
     * moves a row. Example: after [A, C], moveItemTo(B, 0) gives [B, A, C].
     */
    override fun moveItemTo(item: ListItem, position: Int){
        adapter.items = adapter.items.toMutableList().apply { add(position, item) }
        adapter.notifyItemInserted(position)
    }
    /**
     * Collects the identifiers of selected type-1 rows in current list order; the LinkedHashSet
     * keeps that order and drops duplicate identifiers. The presenter's onFinish runs first, and
     * finishSelection then closes the screen.
     */
    override fun finish() {
        // The presenter's work runs before the list is read, so any changes it makes to the items
        // are included.
        presenter.onFinish()
        val setBodyMetrics = LinkedHashSet<String>()
        // Reads through presenter.view, which is this activity, so it iterates the full list
        // rather than search results.
        for (item: ListItem in presenter.view.items) {
            if (item.getViewType() == 1) {
                // Rows of view type 1 are cast to BodyMetricsListItem. Rows of other types are
                // skipped.
                val b = item as BodyMetricsListItem
                if (b.isSelected) {
                    setBodyMetrics.add(b.bodyMetricDefinition.type)
                }
            }
        }
        // Stores the chosen identifiers as the selected metrics, replacing any earlier set, so an
        // empty selection stores an empty set.
        VelratoAppBase.prefs.setSelectedMetrics(setBodyMetrics)
        presenter.view.finishSelection()
    }
    override fun showLoader() {
        // visible and gone here pair up, while the lists and no_content use show and hide.
        loader.visible()
    }

    override fun hideLoader() {
        loader.gone()
    }

    override fun showSearchBar() {
        search_bar.toggleSearchBarBehaviour(true)
    }
}
