/*
 * Drives the coach's client list tab. loadClientsList reads the coach membership, then requests
 * the client count and first page from CoachClientListModel; both results arrive separately on the
 * main thread and decide which list, empty state, limit warning, free membership banner and
 * add-client controls the View shows. runIfWithinClientLimit gates adding clients by that count
 * when freemium coaching is on. view must be assigned, and loadClientsList must have run before
 * the limit checks, because coachMembership and view are lateinit.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import android.Manifest
import android.text.TextUtils
import app.dispatch.ActionDispatcher
import rx.functions.Action1
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.common.data.Gender
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientUnsubscribeInteractor
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachHomeClientListPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var model: CoachClientListModel

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var memberPermissionsRepository: MemberPermissionsRepository

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject
    lateinit var coachClientUnsubscribeInteractor: CoachClientUnsubscribeInteractor

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var contactRetriever: ContactRetriever

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    /**
     * Set at the start of each loadClientsList; isClientLimitExceeded and runIfWithinClientLimit
     * throw UninitializedPropertyAccessException if called before the first load.
     */
    lateinit var coachMembership: CoachMembership
    /**
     * Stays 0 until the first count result arrives and is replaced on every load.
     */
    var totalClientsAmount = 0
    /**
     * Collects the count, page and unsubscribe subscriptions started by this presenter.
     */
    val subscriptions = CompositeSubscription()

    lateinit var view: View

    interface View {
        fun isViewActive(): Boolean
        fun isRefreshing(): Boolean
        fun showEmptyStateMale()
        fun showEmptyStateFemale()
        fun showLoadingIndicator()
        fun showClients(clients: List<CoachClientListItem>)
        fun appendClients(clients: List<CoachClientListItem>)
        fun showClientsLoadingError()
        fun hideLoadingIndicator()
        fun showNoSearchResults()
        fun showRefreshIndicator()
        fun hideRefreshIndicator()
        fun showFab()
        fun hideFabMenu()
        fun showAddClientDialog()
        fun showAddClientFab()
        fun showAddClientOptions()
        fun hideClientActions()
        fun showUpgradeMembershipDialog()
        fun showClientDetails(client: CoachClient, totalClientsAmount: Int)
        fun showFreeMembershipBanner()
        fun hideFreeMembershipBanner()
        fun showClientLimit(maxClients: Int)
        fun hideClientLimitWarning()
        fun showMaxClientsReached()

        fun hideProgress()
        fun showUnsubscribeError()
        fun showError()
        fun hideEmptyState()
        fun showClientsAmount(totalClientsAmount: Int)
        fun showClientsList()
        fun showEmptyClients()
        fun hideAddClientButton()
    }

    fun loadClientsList() {
        // The membership is read synchronously before either query starts, so the count callback
        // sees the membership of this load.
        coachMembership = coachMembershipInteractor.getMembership()
        loadTotalClientsAmount()
        subscriptions.add(model.getItemsForPage(1).ioToMainSingle().subscribeOnSuccess { listItems ->
                    if (listItems.isNotEmpty()) {
                        view.showLoadingIndicator()
                        view.hideEmptyState()
                        view.showClients(listItems)
                    } else {
                        // An empty result means no hits while a search is active; otherwise the
                        // empty state follows the user's own gender, with every non-male value
                        // getting the female variant.
                        if (!TextUtils.isEmpty(model.searchQuery)) {
                            view.showNoSearchResults()
                        } else {
                            if (userDetails.ownGender == Gender.MALE) {
                                view.showEmptyStateMale()
                            } else {
                                view.showEmptyStateFemale()
                            }
                        }
                        view.hideLoadingIndicator()
                    }
                })
    }

    fun isClientLimitExceeded(): Boolean {
        // Strict comparison: with maxClients 10, a count of 10 gives false and 11 gives true,
        // while runIfWithinClientLimit already refuses to add at 10.
        return totalClientsAmount > coachMembership.maxClients
    }

    fun loadTotalClientsAmount() {
        subscriptions.add(model.getClientCount().ioToMainSingle().subscribeOnSuccess {totalClientsAmountResult->
            totalClientsAmount = totalClientsAmountResult
            view.showClientsAmount(totalClientsAmount)
            // The limit warning is only touched when freemium coaching is enabled; otherwise it
            // keeps its current state.
            if(clubFeatures.isFreemiumCoachingEnabled()) {
                if (isClientLimitExceeded()) {
                    view.showClientLimit(coachMembership.maxClients)
                } else {
                    view.hideClientLimitWarning()
                }
            }
            // The banner needs freemium coaching, a FREE membership and at least one client; any
            // other combination hides it.
            if (clubFeatures.isFreemiumCoachingEnabled() && coachMembership.type == CoachMembership.Type.FREE && totalClientsAmount > 0) {
                view.showFreeMembershipBanner()
            } else {
                view.hideFreeMembershipBanner()
            }
            // The controls depend on whether the user may create members and whether any client
            // exists. With the permission, existing clients get the add-client options and zero
            // clients get only the add-client FAB, both with the FAB shown. Without it, client
            // actions are hidden and the empty clients view is shown in both cases.
            val canCreateMember = memberPermissionsRepository.hasPermission(MemberPermissionsOption.CREATE_MEMBER)
            if (canCreateMember) {
                if (totalClientsAmount > 0) {
                    view.showClientsList()
                    view.showRefreshIndicator()
                    view.showAddClientOptions()
                    view.showFab()
                } else {
                    view.hideClientActions()
                    view.hideAddClientButton()
                    view.showAddClientFab()
                    view.showFab()
                }
            } else {
                if (totalClientsAmount > 0) {
                    view.hideClientActions()
                    view.showClientsList()
                    view.showRefreshIndicator()
                    view.showEmptyClients()
                } else {
                    view.hideClientActions()
                    view.showClientsList()
                    view.hideAddClientButton()
                    view.showEmptyClients()
                }
            }
        })
    }

    fun runIfWithinClientLimit(function: () -> Unit) {
        // With freemium coaching on and the count at or over the maximum, a DIAMOND membership
        // shows the max-reached message and every other type is offered an upgrade; maxClients 5
        // with 5 clients blocks the action.
        if (clubFeatures.isFreemiumCoachingEnabled() && totalClientsAmount >= coachMembership.maxClients) {
            when {
                coachMembership.type == CoachMembership.Type.DIAMOND ->
                    view.showMaxClientsReached()
                else -> {
                    view.showUpgradeMembershipDialog()
                }
            }
        } else if (clubFeatures.isFreemiumCoachingEnabled() && totalClientsAmount >= coachMembership.maxClients) {
            view.showMaxClientsReached()
        } else {
            // Under the limit, or with freemium off, the action runs at once.
            function.invoke()
        }
    }

    /**
     * Showing the tab again reloads the list and the client count.
     */
    fun reloadClients() {
        loadClientsList()
    }

    /**
     * Pull to refresh syncs the coach's clients and reloads the list that is stored now.
     */
    fun requestUpdateClientsList() {
        // The sync is only queued, so the load below reads the data stored at this moment, and the
        // refresh indicator is hidden without waiting for either.
        syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_CLIENTS_SYNC.type)
        loadClientsList()
        view.hideRefreshIndicator()
    }

    /**
     * Unsubscribes the client on the server, removes it locally and reloads the list; a failure
     * shows the unsubscribe error.
     */
    fun onUnsubscribeClientClicked(coachClient: CoachClient) {
        // The server unsubscribe runs first and its result feeds the local delete, whose result
        // becomes true when greater than zero; success and failure each go to a new closure
        // wrapping this presenter.
        subscriptions.add(coachClientUnsubscribeInteractor.unsubscribe(coachClient)
                .flatMap { coachClientUnsubscribeInteractor.deleteCoachClient(it) }
                .map { it > 0 }
                .ioToMainSingle()
                .subscribe({ CoachHomeClientListPresenterOnUnsubscribeClientClickedOnSuccesClosure(this).invoke(it) },
                        { CoachHomeClientListPresenterOnUnsubscribeClientClickedOnErrorClosure(this).invoke(it) }))
    }

    /**
     * Drops the search query and shows the whole client list again.
     */
    fun clearSearch() {
        // Reloading also refreshes the membership and client count, not just the list.
        model.searchQuery = null
        loadClientsList()
    }

    fun trackScreenAnalytics() {
        // Screen views are tracked only while the view reports itself active.
        if(view.isViewActive()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.COACH_HOME_CLIENT_LIST)
        }
    }

    fun pickClientFromContacts() {
        // The permission result is passed to an ActionDispatcher built on this presenter.
        permissionRequester.requestPermission(Manifest.permission.READ_CONTACTS, Action1 { ActionDispatcher(this).call(it) })
    }

    fun saveClient(coachClientMember: CoachClient) {
        // The client is stored as the selected client through the model's data mapper before the
        // detail screen opens.
        model.dataMapper.saveSelectedCoachClient(coachClientMember)
        // The client invitation dialog is not shown when opening from the list
        navigator.openCoachClientDetail(false, false)
    }
}
