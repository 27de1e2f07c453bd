/*
 * Client list tab of the coach home screen, and the view side of CoachHomeClientListPresenter: a
 * searchable, paginated client list with add-client buttons, freemium banners and dialogs.
 * Injection happens in onCreate, widgets and closures are wired in onViewCreated, and
 * presenter.view is assigned last. onResume reloads the list and tracks analytics, while onPause
 * and onDestroy clear the presenter's subscriptions. The isActive flag, driven by the
 * bottom-navigation callbacks, gates menu and title updates. isAddClientMenuItemVisible is read
 * back whenever the options menu is rebuilt.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import coachclients.CoachHomeClientClickListener
import dialogclick.DialogClickAction
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.convertDpToPx
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.linkToolbarToScroll
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.dialog.upgradeplan.UpgradeMembershipDialog
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coach_client_list.*

class CoachHomeClientListFragment : Fragment(), CoachHomeClientListPresenter.View, BottomNavigationItem.BottomNavItemView {

    // Shared with the closures in this package, which reach presenter.model and
    // presenter.subscriptions through it.
    @Inject
    lateinit var presenter: CoachHomeClientListPresenter

    // Builds the message, list and prompt dialogs this fragment shows.
    @Inject
    lateinit var dialogFactory: DialogFactory

    // Shown through the activity's fragment manager by showUpgradeMembershipDialog.
    @Inject
    lateinit var dialogUpgradeMembership: UpgradeMembershipDialog

    @Inject
    lateinit var accent: AccentColor

    // Starts true; refreshActionBar sets it, clearBadge and hide clear it, and showEmptyClients,
    // showFab and showClientsAmount do nothing while it is false.
    var isActive = true
    // hideProgress dismisses it when present and does nothing while it is null.
    var loadingDialog: LoadingDialog? = null

    // Visibility of the add item, read by onPrepareOptionsMenu after showEmptyClients or showFab
    // invalidates the menu.
    var isAddClientMenuItemVisible = true

    // Both this and paginationHandler are created in onViewCreated; showClients and appendClients
    // assume that has already run.
    lateinit var coachClientAdapter: CoachClientListAdapter
    lateinit var paginationHandler: RecyclerViewPaginationHandler

    companion object {
        /**
         * Adapter position that refreshActionBar scrolls to, which is the top of the list.
         */
        const val defaultPosition = 0
    }

    // Inflated lazily from notice_stub by showClientLimit; the isInitialized checks tell whether
    // the stub has been inflated yet.
    lateinit var maxAmountOfClientsNotice: TextView
    // Inflated lazily from upgrade_button_stub by showFreeMembershipBanner and tracked the same
    // way.
    lateinit var freemiumUpgradeButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields before any later lifecycle method reads presenter or
        // dialogFactory.
        Injector.getFragmentComponent(this).injectCoachHomeClientListFragment(this)

        // Without this the fragment gets no options-menu callbacks, so the add item would never be
        // prepared or handled here.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated into the toolbar, which setupToolbar also makes the support action
        // bar.
        toolbar.inflateMenu(R.menu.menu_coach_client_list)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.fragment_coach_client_list, container, false)
    }

    override fun onDestroy() {
        // Drops whatever the presenter still has subscribed, such as page loads added by the
        // pagination closure.
        presenter.subscriptions.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add item opens the permission_warning_add_client message through presenter.view,
        // which onViewCreated set to this fragment.
        if (item.itemId == R.id.menu_item_add) {
            presenter.view.showClientsLoadingError()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause stops list and page loads from reaching the view while it is off
        // screen; onResume starts a fresh load.
        presenter.subscriptions.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem returns null when the menu lacks the add item, and the ?. call then skips it.
        menu.findItem(R.id.menu_item_add)?.isVisible = isAddClientMenuItemVisible
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Stops any swipe spinner left from before the pause, then reloads because onPause cleared
        // the earlier subscriptions.
        presenter.view.hideRefreshIndicator()
        presenter.loadClientsList()
        presenter.trackScreenAnalytics()

        // Removes the stored "selected_coach_client." entry each time the list is shown again.
        VelratoAppBase.prefs.remove("selected_coach_client.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        search_bar.applyColors()
        search_bar.apply {
            // Remove the horizontal margins of the search background
            (findViewById<ConstraintLayout>(R.id.search_background).layoutParams as
                    ConstraintLayout.LayoutParams).apply {
                marginStart = convertDpToPx(0, context)
                marginEnd = convertDpToPx(0, context)
            }
            // Remove the vertical padding of the search bar root
            findViewById<ConstraintLayout>(R.id.search_bar_root).let {
                it.setPadding(it.paddingLeft, 0, it.paddingRight, 0)
            }
            // Give the search bar root a fixed height of 48dp
            findViewById<ConstraintLayout>(R.id.search_bar_root).layoutParams.height = convertDpToPx(48, context)
            skipStatusBarPadding = true
        }
        search_bar.setHint(R.string.search)
        // Query changes go to the presenter's model and reload the list.
        search_bar.setListener(CoachHomeClientListFragmentInitSearchBarClosure(this))

        setupToolbar()

        // A pull asks the presenter for a list update; the spinner is stopped later through
        // hideRefreshIndicator.
        swipe_refresh.setOnRefreshListener { presenter.requestUpdateClientsList() }

        coach_client_list.layoutManager = LinearLayoutManager(activity)
        coach_client_list.itemAnimator = DefaultItemAnimator()

        // Pages are requested through the next-page listener as the list scrolls; showClients
        // resets the handler whenever a fresh list arrives.
        paginationHandler = RecyclerViewPaginationHandler(coach_client_list, coach_client_list.layoutManager as LinearLayoutManager, 10)
        paginationHandler.nextPageListener = CoachHomeClientListFragmentInitRecyclerViewClosure(this)
        // Installs the handler's scroll listener closure on the list so scroll events reach the
        // handler.
        paginationHandler.recyclerView.setOnScrollListener(RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler))

        // Row taps go through CoachHomeClientListFragmentInitRecyclerViewClosure2, which applies
        // the freemium client limit before saving the client.
        coachClientAdapter = CoachClientListAdapter(false, CoachHomeClientListFragmentInitRecyclerViewClosure2(this))
        coach_client_list.adapter = coachClientAdapter

        fab_extended.setIconResource(R.drawable.ic_plus_rounded)
        // The add buttons share one listener class and differ only by the int code passed along
        // with this fragment.
        fab_extended.setOnClickListener(CoachHomeClientClickListener(this, 0))
        fab_item_add.setOnClickListener(CoachHomeClientClickListener(this, 1))
        fab_item_add_from_contacts.setOnClickListener(CoachHomeClientClickListener(this, 2))

        // Assigned last so any presenter call into the view finds the list, adapter and pagination
        // handler already built.
        presenter.view = this
    }

    fun setupToolbar() {
        // Does nothing when the fragment is detached, since there is then no activity to own an
        // action bar.
        if (activity != null) {
            val appCompatActivity = activity as AppCompatActivity
            appCompatActivity.setSupportActionBar(toolbar)
            val ab = appCompatActivity.supportActionBar
            ab?.setTitle(R.string.clients)
            // Ties the toolbar's behaviour to scrolling of the client list.
            coach_client_list.linkToolbarToScroll(toolbar)
        }

    }

    override fun showClients(items: List<CoachClientListItem>) {
        // Resets the pagination handler so paging starts over with the new list.
        paginationHandler.reset()
        // toMutableList keeps a separate copy, so appendClients can grow items without touching
        // the caller's list.
        coachClientAdapter.items = items.toMutableList()
        coachClientAdapter.submitList(items)
        // On top of submitList, this forces every bound row to rebind.
        coachClientAdapter.notifyDataSetChanged()
    }

    override fun appendClients(items: List<CoachClientListItem>) {
        // The adapter shows only what submitList was given, so the grown list is submitted again
        // and the new rows are inserted after the current ones.
        coachClientAdapter.items.addAll(items)
        // For example, 20 shown rows plus a page of 10 leave items at 30, and a fresh copy of
        // those 30 is submitted.
        coachClientAdapter.submitList(coachClientAdapter.items.toList())
    }

    override fun showLoadingIndicator() {
        no_content.hide()
    }

    override fun hideEmptyState() {
        coach_client_list.show()
    }

    override fun hideLoadingIndicator() {
        coach_client_list.hide()
    }

    override fun showEmptyClients() {
        // Only an attached, active tab rebuilds the menu; invalidateOptionsMenu leads
        // onPrepareOptionsMenu to show the add item.
        if (activity != null && isActive) {
            isAddClientMenuItemVisible = true
            (activity as AppCompatActivity).invalidateOptionsMenu()
        }
    }

    override fun showFab() {
        // Same gate as showEmptyClients, but the rebuilt menu hides the add item.
        if (activity != null && isActive) {
            isAddClientMenuItemVisible = false
            (activity as AppCompatActivity).invalidateOptionsMenu()
        }
    }

    override fun showAddClientOptions() {
        // The ?. makes this do nothing when the fragment's view is not present.
        fab_collapsed?.show()
    }

    override fun hideAddClientButton() {
        search_bar.hide()
    }

    override fun showAddClientFab() {
        fab_extended?.show()
    }

    // Lets the presenter read the isActive flag.
    override fun isViewActive(): Boolean = isActive

    override fun setActionBarTitle(title: String) {
    }

    override fun showClientsAmount(amount: Int) {
        // Skipped when detached or inactive; setupToolbar runs first so supportActionBar is this
        // fragment's toolbar.
        if (activity != null && isActive) {
            setupToolbar()
            var title = resources.getString(R.string.clients)
            // Zero clients keep the plain title; 12 clients turn it into the clients string
            // followed by " (12)".
            if (amount > 0) {
                title = "$title ($amount)"
            }
            val actionBar = (activity as AppCompatActivity).supportActionBar
            // !! throws if the activity has no support action bar after setupToolbar.
            actionBar!!.setTitle(title)
        }
    }

    // Keeps keyline1 on the top and sides of fab_collapsed and puts the given dimension at the
    // bottom, so the fab can sit above the freemium banner or go back to the normal inset.
    fun setFabBottomPadding(@DimenRes paddingDimension: Int) {
        val padding = resources.getDimension(paddingDimension).toInt()
        val sidePadding = resources.getDimension(R.dimen.keyline1).toInt()
        fab_collapsed.setPadding(sidePadding, sidePadding, sidePadding, padding)
        // Moves fab_collapsed to the top of its parent's drawing order.
        fab_collapsed.bringToFront()
    }

    override fun showEmptyStateFemale() {
        // Both gender variants use the coach_no_clients message and differ only in icon.
        showNoContent(R.drawable.ic_gender_profiles_female, resources.getString(R.string.coach_no_clients))
    }

    override fun showEmptyStateMale() {
        showNoContent(R.drawable.ic_gender_profiles_male, resources.getString(R.string.coach_no_clients))
    }

    override fun showNoSearchResults() {
        showNoContent(R.drawable.ic_no_search_results, resources.getString(R.string.no_content_coach_clients))
        no_content?.invalidate()
    }

    override fun showFreeMembershipBanner() {
        // A ViewStub inflates only once, so the lateinit check chooses between inflating the
        // banner and reusing it.
        if (!::freemiumUpgradeButton.isInitialized) {
            val inflatedUpgradeButton = upgrade_button_stub.inflate()
            freemiumUpgradeButton = inflatedUpgradeButton
            inflatedUpgradeButton.show()

            val margin = resources.getDimension(R.dimen.keyline1)

            // Full width and content height, pinned to the parent's bottom with keyline1 margins
            // on all four sides.
            val layoutParam = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomToBottom = ConstraintSet.PARENT_ID
                setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
            }

            freemiumUpgradeButton.layoutParams = layoutParam
            // Raises the fab's bottom padding so it clears the banner.
            setFabBottomPadding(R.dimen.fab_above_freemium_button)
            // The banner click uses the same listener class as the add buttons, with code 3.
            freemiumUpgradeButton.setOnClickListener(CoachHomeClientClickListener(this, 3))
        } else {
            // Later calls apply the raised padding again, since hideFreeMembershipBanner resets
            // it.
            setFabBottomPadding(R.dimen.fab_above_freemium_button)
            freemiumUpgradeButton.show()
        }
    }

    override fun showClientLimit(amountToFree: Int) {
        // Same inflate-once pattern as the banner, using notice_stub.
        if (!::maxAmountOfClientsNotice.isInitialized) {
            val inflatedNotice = notice_stub.inflate()
            inflatedNotice.show()
            inflatedNotice as TextView
            maxAmountOfClientsNotice = inflatedNotice!!
        } else {
            maxAmountOfClientsNotice.show()
        }
        // The text is set on every call, so a changed amountToFree shows even when the notice
        // already exists.
        maxAmountOfClientsNotice.text = resources.getString(R.string.freemium_warning_max_clients_for_coaching, amountToFree)
    }

    override fun hideClientLimitWarning() {
        // Before the notice was ever inflated there is nothing to hide.
        if (::maxAmountOfClientsNotice.isInitialized) {
            maxAmountOfClientsNotice.hide()
        }
    }

    override fun hideFreeMembershipBanner() {
        if (::freemiumUpgradeButton.isInitialized) {
            // Returns the fab's bottom padding to keyline1 along with hiding the banner.
            setFabBottomPadding(R.dimen.keyline1)
            freemiumUpgradeButton.hide()
        }
    }

    override fun hideFabMenu() {
        // Skipped when the fab is not present.
        fab_collapsed?.close(false)
    }

    override fun hideClientActions() {
        fab_collapsed?.hide()
    }

    fun showNoContent(@DrawableRes icon: Int, message: String) {
        // Sets icon and message before making the placeholder visible; both steps are skipped when
        // no_content can't be resolved.
        no_content?.setContent(icon, message)
        no_content?.visibility = View.VISIBLE
    }

    override fun showAddClientDialog() {
        val options = resources.getStringArray(R.array.add_client_options)
        // The add_client_options array becomes the list entries, and DialogClickAction is built
        // with this fragment.
        val dialog = dialogFactory.getListDialog(listOf(*options), DialogClickAction(this), null)
        dialog.show()
    }

    override fun showClientDetails(coachClient: CoachClient, maxAmountOfClients: Int) {
        // The limit is passed as text, so 5 becomes "5".
        val freeUpSlotsText = resources.getString(R.string.freemium_warning_max_clients, maxAmountOfClients.toString())
        val unsubscribeMessage = resources.getString(R.string.want_to_unsubscribe, coachClient.fullName)
        // The prompt shows the max-clients warning followed by the unsubscribe question for this
        // client, joined by a space.
        val unsubscribeText = "$freeUpSlotsText $unsubscribeMessage"
        dialogFactory.getPromptDialogWithTitleAndMessage(null, unsubscribeText, R.string.unsubscribe).apply {
            setListener(object : OkCancelDialog.Listener {
                override fun onCancelClicked(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onOkClicked(dialog: Dialog?) {
                    // Only the OK button unsubscribes; both buttons dismiss the dialog.
                    presenter.onUnsubscribeClientClicked(coachClient)
                    dialog?.dismiss()
                }
            })
            show()
        }

    }

    override fun showError() {
        dialogFactory.getMessageDialogFromResource(R.string.error_something_wrong_try_again).show()
    }

    override fun hideProgress() {
        // Does nothing while loadingDialog is null.
        loadingDialog?.dismiss()
    }

    override fun showUnsubscribeError() {
        dialogFactory.getMessageDialogFromResource(R.string.signuplogin_error_network_message).show()
    }

    override fun showMaxClientsReached() {
        dialogFactory.getMessageDialogFromResource(R.string.warning_limit_clients_reached).show()
    }

    override fun showRefreshIndicator() {
        search_bar.show()
    }

    override fun showClientsList() {
        fab_extended?.hide()
    }

    override fun showClientsLoadingError() {
        dialogFactory.getMessageDialogFromResource(R.string.permission_warning_add_client).show()
    }

    override fun clearBadge() {
        if (::presenter.isInitialized) {
            // Closes the fab menu through presenter.view; skipped when this runs before onCreate
            // has injected the presenter.
            presenter.view.hideFabMenu()
        }
        // From here on, showEmptyClients, showFab and showClientsAmount do nothing until
        // refreshActionBar runs.
        isActive = false
    }

    override fun refreshActionBar() {
        isActive = true
        // Returns the list to its top.
        coach_client_list.scrollToPosition(defaultPosition)
        // Before injection, only the flag and scroll position change.
        if (::presenter.isInitialized) {
            presenter.reloadClients()
            presenter.trackScreenAnalytics()
        }
    }

    override fun hide() {
        isActive = false
    }

    override fun setInAnimation(animation: Int) {}

    override fun setOutAnimation(animation: Int) {}

    override fun hideRefreshIndicator() {
        // Stops the swipe spinner; nothing happens if swipe_refresh is not present.
        swipe_refresh?.isRefreshing = false
    }

    override fun isRefreshing(): Boolean {
        // True whenever search_bar resolves to a view; the swipe closures in the presenter package
        // act only when this is true.
        return search_bar != null
    }

    override fun showUpgradeMembershipDialog() {
        // Skipped when detached, since there is then no fragment manager to show the dialog with.
        activity?.supportFragmentManager?.let { dialogUpgradeMembership.show(it, "") }
    }
}
