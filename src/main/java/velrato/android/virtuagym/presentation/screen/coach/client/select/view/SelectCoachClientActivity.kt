/*
 * Screen where a coach picks up to ten clients from a paged, searchable list, with the chosen
 * clients shown in a horizontal strip above it. onCreate wires the search bar, the pagination
 * handler, both adapters and the continue button, then sets itself as the presenter's view and
 * loads page 1. Shared state lives in the presenter and its CoachClientSelectInteractor: the
 * selection set, displayedClients and the model's search query. Long-clicks in the main list and
 * clicks in the strip change the selection and mirror it in both adapters. The strip expands or
 * collapses depending on whether anything is selected.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.dispatch.ClickDispatcher
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.chooseBehaviour
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.remove
import velrato.android.common.extensions.show
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter
import velrato.android.virtuagym.presentation.screen.coach.client.select.presenter.SelectCoachClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.select.presenter.SelectCoachClientPresenterOnLoadNextPageSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedClientListItemAnimator
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedCoachClientAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_select_client.*
import java.io.Serializable
import javax.inject.Inject

class SelectCoachClientActivity : BaseActivity(), SelectCoachClientPresenter.View {

    @Inject
    lateinit var presenter: SelectCoachClientPresenter

    private lateinit var selectedClientAdapter: SelectedCoachClientAdapter
    private lateinit var clientAdapter: CoachClientListAdapter
    /**
     * Read by onPrepareOptionsMenu. showEmptyAction sets it to false and hideEmptyView sets it to
     * true, and each then calls invalidateOptionsMenu so the change applies.
     */
    private var searchItemVisible = true
    private lateinit var paginationHandler: RecyclerViewPaginationHandler
    /**
     * Last snackbar shown; isSnackbarShowing checks it so a second message is not stacked on top
     * of a visible one.
     */
    private var snackbar: Snackbar? = null

    /**
     * Whether the strip is currently expanded, so setSelectAllChecked animates only when the state
     * actually changes.
     */
    private var selectedListShown = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any synthetic view access such as toolbar or client_list below.
        setContentView(R.layout.activity_select_client)
        // Fills the lateinit presenter; every presenter access below depends on this running
        // first.
        Injector.getActivityComponent(this).injectSelectCoachClientActivity(this)

        setSupportActionBar(this.toolbar)
        displayCancel(this.toolbar)
        supportActionBar?.setTitle(resources.getString(R.string.select_clients))
        client_list.chooseBehaviour(toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, layout_holder)

        this.search_bar.setOnQueryTextChangedListener(object : SearchBar.OnQueryTextChangedListener {
             override fun onQueryChanged(query: String?) {
                // The query is stored on the model before reloading, so loadClientList can tell a
                // no-results search from an empty client list. The query may be null.
                this@SelectCoachClientActivity.presenter.model.searchQuery = query
                this@SelectCoachClientActivity.presenter.loadClientList()
            }
        })

        selected_clients_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Clicking a client in the strip removes it from the selection, removes it from the strip,
        // collapses the strip if nothing is left, and clears the flag on the matching displayed
        // row.
        selectedClientAdapter = SelectedCoachClientAdapter(object : SelectedCoachClientAdapter.OnClickListener {
            override fun onItemClick(item: CoachClientListItem) {
                presenter.coachClientSelectInteractor.deselect(item)
                presenter.view.showClientDeselected(item)
                presenter.view.setSelectAllChecked(presenter.coachClientSelectInteractor.hasSelection())
                // Stays -1 if the client is not in displayedClients; if it appears more than once,
                // the last match wins.
                var index = -1
                presenter.displayedClients.forEachIndexed { position, client ->
                    if (client.clientId == item.clientId) {
                        client.selected = false
                        index = position
                    }
                }
                // The argument is a row position, which showSelectedCount forwards to
                // clientAdapter.notifyItemChanged so that row is redrawn unselected.
                presenter.view.showSelectedCount(index)
            }
        })
        selected_clients_list.itemAnimator = SelectedClientListItemAnimator()
        selected_clients_list.adapter = selectedClientAdapter

        client_list.layoutManager = LinearLayoutManager(this)

        client_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Passes false to the search bar as soon as the user starts dragging the list;
                // other scroll states leave it alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    search_bar.toggleSearchBarBehaviour(false)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        paginationHandler = RecyclerViewPaginationHandler(client_list, client_list.layoutManager as LinearLayoutManager, 20)
        paginationHandler.nextPageListener = object : RecyclerViewPaginationHandler.NextPageListener {
            // Each later page goes through the closure, which filters it and appends it to the
            // adapter. The subscription joins the presenter's composite, so onPause cancels it.
            override fun onNextPage(page: Int) {
                val subscription = presenter.model.getItemsForPage(page)
                        .ioToMainSingle()
                        .subscribeOnSuccess(SelectCoachClientPresenterOnLoadNextPageSubscriptionClosure(this@SelectCoachClientActivity.presenter))
                presenter.subscriptions.add(subscription)
            }
        }
        paginationHandler.handlePagination()

        clientAdapter = CoachClientListAdapter(true, object : CoachClientListAdapter.ItemClickListener {

            // A short tap does nothing; selection changes happen only on long-click.
            override fun onItemClick(coachClientListItem: CoachClientListItem) {}

            override fun onItemLongClick(coachClientListItem: CoachClientListItem) {
                // The item's selected flag decides the branch: if it is true on arrival the item
                // is added to the selection, otherwise it is removed.
                if (coachClientListItem.selected) {
                    // With 10 already selected, isAboveMax is true, nothing is added, and the
                    // error path shows the limit message with 10.
                    val isAboveMax = presenter.coachClientSelectInteractor.selectedItems.size >= 10
                    var isAdded = false
                    if (!isAboveMax) {
                        coachClientListItem.selected = true
                        // Set.add returns false when an equal item is already present, which also
                        // sends the flow to the error path.
                        isAdded = presenter.coachClientSelectInteractor.selectedItems.add(coachClientListItem)
                    }

                    if (!isAdded) {
                        presenter.view.showError(10)
                        // The flag is reset and the row redrawn, so the list does not show a
                        // client that was not actually added. indexOf uses equals and gives -1
                        // when the item is not in displayedClients.
                        coachClientListItem.selected = false
                        val index = presenter.displayedClients.indexOf(coachClientListItem)
                        presenter.view.showSelectedCount(index)
                    } else {
                        // Appends to the strip, then showProgress scrolls the strip toward its
                        // end.
                        presenter.view.showClientSelected(coachClientListItem)
                        presenter.view.showProgress()
                    }
                } else {
                    presenter.coachClientSelectInteractor.deselect(coachClientListItem)
                    presenter.view.showClientDeselected(coachClientListItem)
                }
                // Expands the strip when the selection becomes non-empty and collapses it when the
                // selection becomes empty.
                presenter.view.setSelectAllChecked(presenter.coachClientSelectInteractor.hasSelection())
            }
        })
        client_list.adapter = clientAdapter

        fab_continue.setOnClickListener(ClickDispatcher(this))
        // Starts hidden; showContent shows it only once the first page has returned at least one
        // client.
        fab_continue.hide()

        // Must run before loadClientList, because the presenter's success callback uses its
        // lateinit view.
        presenter.view = this
        presenter.loadClientList()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Keeps the search item hidden while the empty-state action is shown.
        menu?.findItem(R.id.search)?.isVisible = searchItemVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated into the toolbar rather than into the menu that is passed in.
        toolbar.inflateMenu(R.menu.menu_search)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            // Returns true below, so the search item's selection is consumed here.
            search_bar.toggleSearchBarBehaviour(true)
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.COACH_SELECT_CLIENTS)
    }

    override fun onPause() {
        super.onPause()
        // CompositeSubscription.clear unsubscribes pending loads but leaves the composite usable
        // for later adds. Nothing in onResume reloads the list.
        presenter.subscriptions.clear()
    }

    override fun showClients(items: List<CoachClientListItem>) {
        // The pagination handler is reset before the new first page replaces the list.
        paginationHandler.reset()
        // A separate mutable copy is kept so appendClients can grow it without changing the list
        // passed to submitList.
        clientAdapter.items = items.toMutableList()
        clientAdapter.submitList(items)
        // Forces every row to rebind, including selected flags that were changed in place.
        clientAdapter.notifyDataSetChanged()
    }

    override fun showWeights(userWeights: List<UserWeight>) {
        // The cast needs the runtime list to be Serializable, or it throws ClassCastException. The
        // result goes back to the caller on the same intent.
        intent.putExtra("extra_selected_users", userWeights as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun appendClients(clients: List<CoachClientListItem>) {
        // The adapter shows only what submitList was given, so the grown list is submitted again
        // and the new rows are inserted after the current ones.
        clientAdapter.items.addAll(clients)
        // toList submits a new snapshot, so later addAll calls do not change a list the adapter
        // already holds.
        clientAdapter.submitList(clientAdapter.items.toList())
    }

    override fun showNoSearchResults() {
        showNoContent(R.drawable.ic_no_search_results, resources.getString(R.string.no_content_coach_clients))
        // Requests a redraw of the no-content view after its content changes.
        no_content.invalidate()
    }

    override fun hideSearchEmpty() {
        // Makes the client list visible again after an empty or no-results state hid it.
        client_list.show()
    }

    override fun showEmptyStateForFemale() {
        showNoContent(R.drawable.ic_gender_profiles_female, resources.getString(R.string.no_active_clients_add_clients_first))
    }

    override fun showEmptyStateForMale() {
        showNoContent(R.drawable.ic_gender_profiles_male, resources.getString(R.string.no_active_clients_add_clients_first))
    }

    override fun showEmptyStateContainer() {
        // Hides the client list completely so the no-content view fills the space.
        client_list.gone()
    }

    override fun showList() {
        // Hides the no-content view when there are clients to show.
        no_content.visibility = View.GONE
    }

    override fun hideEmptyView() {
        searchItemVisible = true
        invalidateOptionsMenu()
    }

    override fun showEmptyAction() {
        searchItemVisible = false
        invalidateOptionsMenu()
    }

    /**
     * Sets the image and text on the no-content view and makes it visible; each empty-state method
     * above goes through it.
     */
    fun showNoContent(image: Int, text: String) {
        no_content.setContent(image, text)
        no_content.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // Shows the message that the action requires a client, unless a snackbar is already up.
        if (!isSnackbarShowing()) showSnackbar(resources.getString(R.string.action_requires_client))
    }

    override fun showError(maxWeightCount: Int) {
        // Formats the given number into the max-clients message; the long-click handler passes 10.
        if (!isSnackbarShowing()) showSnackbar(String.format(resources.getString(R.string.action_max_clients_selected), maxWeightCount))
    }

    override fun showClientSelected(coachClientListItem: CoachClientListItem) {
        selectedClientAdapter.items.add(coachClientListItem)
        // Notifies only the new last position, so only that row animates in.
        selectedClientAdapter.notifyItemInserted(selectedClientAdapter.items.size - 1)
    }

    override fun showProgress() {
        // Scrolls the strip toward its end so a newly added client comes into view.
        selected_clients_list.smoothScrollToPosition(selectedClientAdapter.itemCount)
    }

    override fun showContent() {
        // Shows the continue button, which onCreate hid.
        fab_continue.show()
    }

    override fun hideLoading() {
        // Removes the selected-clients strip from view; the presenter calls this when the first
        // page has results.
        selected_clients_list.remove()
    }

    override fun hideRecycler() {
        // Hides the selected-clients strip; the presenter calls this when the list is empty and no
        // search query is set.
        selected_clients_list.gone()
    }

    fun showSnackbar(text: String) {
        snackbar = Snackbar.make(layout_holder, text, Snackbar.LENGTH_SHORT).apply {
            val params = this.view.layoutParams as ViewGroup.MarginLayoutParams
            // The 12s are raw pixels. The bottom margin comes from a dimension resource so the
            // snackbar sits above the continue button.
            params.setMargins(12, 12, 12, resources.getDimension(R.dimen.snackbar_margin_above_fab).toInt())
            this.view.layoutParams = params
            this.view.background = getDrawable(R.drawable.bg_snackbar)
            ViewCompat.setElevation(this.view, 6f)
            // Stored in snackbar, so isSnackbarShowing sees it until it is dismissed.
            show()
        }
    }

    override fun showSelectedCount(count: Int) {
        // Despite the parameter name, the value is a row position; the row at that position in
        // clientAdapter is redrawn.
        clientAdapter.notifyItemChanged(count)
    }

    override fun showClientDeselected(coachClientListItem: CoachClientListItem) {
        var indexToRemove = -1
        // Matches by clientId, so a different instance of the same client is found. If several
        // entries match, the last one is used.
        selectedClientAdapter.items.forEachIndexed { index, item ->
            if (item.clientId == coachClientListItem.clientId) {
                indexToRemove = index
            }
        }
        // An id that is not in the strip leaves the strip unchanged and sends no notification.
        if (indexToRemove >= 0) {
            selectedClientAdapter.items.removeAt(indexToRemove)
            selectedClientAdapter.notifyItemRemoved(indexToRemove)
        }
    }

    override fun setSelectAllChecked(checked: Boolean) {
        if (checked != selectedListShown) {
            selectedListShown = checked
            val endHeight = resources.getDimension(R.dimen.selected_client_list_height).toInt()
            // Example: when going from collapsed to expanded, the height animates from 0 to the
            // dimension value; going the other way runs from that value down to 0.
            val animator = ValueAnimator.ofInt(if (selectedListShown) 0 else endHeight, if (selectedListShown) endHeight else 0)
            // Milliseconds.
            animator.duration = 200
            animator.addUpdateListener { valueAnimator ->
                val layoutParams = selected_clients_list.layoutParams
                layoutParams.height = valueAnimator.animatedValue as Int
                // Reassigning the layout params applies the new height on each animation frame.
                selected_clients_list.layoutParams = layoutParams
            }
            animator.start()
        }
    }

    override fun showEmptyFooter() {
        // Removes the continue button from the layout on the empty state.
        fab_continue.gone()
    }

    fun isSnackbarShowing(): Boolean {
        // Whether this screen's snackbar is currently shown or queued
        return snackbar?.isShownOrQueued ?: false
    }

    companion object
}
