/*
 * Drives a coach's client account screen. It answers the fragment's questions about permission and
 * network, starts a client sync on pull to refresh and runs the unsubscribe chain, reporting
 * results only through view. The fragment must assign view before any method that touches it runs,
 * including the closures that fire later. Each Rx subscription, the sync listener and the
 * unsubscribe chain, is added to subscriptions, and the fragment clears it on pause.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.extensions.applySchedulers
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.pro.sportgooi.R
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientUnsubscribeInteractor
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class CoachClientAccountPresenter @Inject constructor() : Presenter() {
    /**
     * Not injected; the fragment sets it, and touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var memberPermissionsRepository: MemberPermissionsRepository
    @Inject
    lateinit var coachClientUnsubscribeInteractor: CoachClientUnsubscribeInteractor
    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager
    /**
     * Clearing it unsubscribes everything it holds but leaves it usable, so the fragment can add a
     * new sync listener on the next resume.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Implemented by the account fragment; the presenter and its closures change the screen only
     * through these calls.
     */
    interface View {
        fun showFinancialError()
        fun hideProgress()
        fun showProgress()
        fun showRetry()
        fun finish()
        fun refreshData()
        fun showUnsubscribeConfirmation()
        fun showClientDetails()
        fun showGenericError()
        fun showNetworkRequiredDialog()
        fun showTabTip(tabExplanation: String)
    }

    /**
     * The account tip shows until its card is dismissed, which clears this tab's own pref.
     */
    fun showTabTipIfNeeded() {
        // A missing pref counts as enabled. The key must stay identical to the one the fragment
        // writes when the tip is dismissed, or the tip returns on every resume.
        if (VelratoAppBase.prefs.getBoolean("coach.tab_tip_coach_account_enabled", true)) {
            view.showTabTip(resourceRetriever.getString(R.string.account_tab_tip_explanation))
        }
    }

    /**
     * Callers clear the subscriptions first (the fragment does so on pause), or a second
     * listener is added.
     */
    fun subscribeToSyncEvents() {
        // The closure keeps this presenter and reads view only when a sync finishes, so view must
        // still be set then.
        subscriptions.add(syncBus.subscribeSyncFinished(CoachClientAccountPresenterSubscribeToSyncEventsClosure(this)))
    }

    /**
     * The fragment checks this on every resume to decide whether to reveal the unsubscribe card.
     */
    fun userHasEditMemberPermission(): Boolean =
            memberPermissionsRepository.hasPermission(MemberPermissionsOption.EDIT_MEMBER)

    /**
     * Pulling to refresh syncs the selected client; the sync finished event then refreshes the view.
     */
    fun onSwipeToRefresh() {
        // In the shown code the spinner is stopped only by refreshData, so the pull to refresh
        // keeps spinning unless a sync listener is subscribed.
        syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
    }

    /**
     * Checked before offering the unsubscribe confirmation, which depends on a server request.
     */
    fun deviceHasNetwork(): Boolean = networkDetector.isConnected

    fun showUnsubscribeConfirmation() {
        view.showUnsubscribeConfirmation()
    }

    fun showNetworkRequiredDialog() {
        view.showNetworkRequiredDialog()
    }

    /**
     * Unsubscribes the selected client on the server, then removes it locally; progress stays up
     * until either closure handles the result.
     */
    fun unsubscribeClient() {
        // Shown before subscribing so that the success and error closures each find a dialog to
        // hide.
        view.showProgress()
        val interactor = coachClientUnsubscribeInteractor
        // The selected client is unsubscribed on the server, then deleted locally, and the Int
        // becomes a Boolean, for example 1 gives true and 0 false. The success closure hides
        // progress and finishes whatever that Boolean is. If any step fails the later steps are
        // skipped and the error closure runs instead.
        subscriptions.add(interactor.coachClientRepository.findSelected()
                .flatMap { interactor.unsubscribe(it) }
                .flatMap { interactor.deleteCoachClient(it) }
                .map { it > 0 }
                .applySchedulers()
                .subscribe({ CoachClientAccountPresenterUnsubscribeClientOnSuccessClosure(this).invoke(it) },
                        { CoachClientAccountPresenterUnsubscribeClientOnErrorClosure(this).invoke(it) }))
    }
}
