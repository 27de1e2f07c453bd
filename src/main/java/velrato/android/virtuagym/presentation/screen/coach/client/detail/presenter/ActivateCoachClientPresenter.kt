/*
 * The presenter behind the client activation card, which fetches an invite code for the selected
 * client and sends invite emails. Sending takes two steps. sendInviteEmail subscribes to the
 * all-clients sync finish and to sync HTTP errors, then enqueues a coach-clients sync, and the
 * invite POST goes out only once that sync finishes. Activation-link and client-loading work live
 * in subscriptions, invite work lives in inviteSubscriptions, and onPause clears both. Results are
 * routed to ActivateCoachClientAction, told apart by its integer argument.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import rxfuncs.ApiResultMapper
import app.coachclient.activation.ActivateCoachClientAction
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.client.operation.UpdateCoachClient
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubmember.request.ClubMemberInviteCodeApiRequestGet
import velrato.android.common.domain.api.clubmember.request.ClubMemberSendInviteEmailApiRequestPost
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.CoachClientActivationInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ActivateCoachClientPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var coachClientActivationInteractor: CoachClientActivationInteractor
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var activateClientBus: ActivateClientBus
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * Must be assigned before any method that shows loading or errors runs, or the lateinit access
     * throws.
     */
    lateinit var view: View

    /**
     * Null until the onResume load succeeds. updateCoachClientLastInviteSent requires it to be
     * set.
     */
    var coachClient: CoachClient? = null
    /**
     * Activation-link subscriptions live here; invite work and its HTTP-error listener are kept
     * apart so they can be cleared on their own.
     */
    var subscriptions = CompositeSubscription()
    var inviteSubscriptions = CompositeSubscription()

    /**
     * Shows loading, then reads the selected member id and club id from user details and requests
     * that member's invite code. The API result is mapped with ApiResultMapper.INVITE_CODE;
     * success goes to action 4 and errors to action 5.
     */
    fun generateActivationLink() {
        val coachClientMemberId = userDetails.selectedCoachClientMemberId
        view.showLoading()
        val interactor = coachClientActivationInteractor
        val clubMemberRequester = interactor.clubMemberRequester
        val clubId = interactor.userDetails.clubId
        subscriptions.add(
            clubMemberRequester.sendRequest(ClubMemberInviteCodeApiRequestGet(clubId, coachClientMemberId))
                .map(ApiResultMapper.INVITE_CODE)
                .applySchedulers()
                .subscribe({ ActivateCoachClientAction(this, 4).call(it) },
                    { ActivateCoachClientAction(this, 5).call(it) })
        )
    }

    /**
     * Loads the selected client each time the screen resumes, so the email check in
     * sendInviteEmail sees the current data.
     */
    fun onResume() {
        subscriptions.add(coachClientRepository.findSelected()
                .applySchedulers()
                .subscribeOnSuccess(ActivateCoachClientPresenterLoadSelectedClientSubscriptionClosure(this)))
    }

    fun onPause() {
        // Clearing both containers drops any pending invite flow, so a sync that finishes after
        // pause sends no email.
        subscriptions.clear()
        inviteSubscriptions.clear()
    }

    fun sendInviteEmail() {
        // Earlier invite listeners are dropped first, so repeated calls don't leave several sync
        // listeners that would each send an email.
        inviteSubscriptions.clear()

        if (!networkDetector.isConnected()) {
            view.showNoNetworkError()
            return
        }

        // A client that has not loaded yet (null) passes this check. Only a loaded client without
        // an email is rejected.
        val client = coachClient
        if (client != null && !client.hasEmail()) {
            view.showClientNotInvitable()
            return
        }

        // Both listeners are registered before syncCoachClients enqueues the sync at the end.
        inviteSubscriptions.add(
            syncBus.subscribeSyncFinished(object : AllCoachClientsSyncFinishedAction() {
                override fun onSyncFinished() {
                    // Clearing here removes this listener and the HTTP-error listener, so one sync
                    // finish sends exactly one invite. The ids are read from user details at this
                    // moment, not when the call started.
                    inviteSubscriptions.clear()
                    val interactor = coachClientActivationInteractor
                    val clubMemberRequester = interactor.clubMemberRequester
                    val clubId = interactor.userDetails.clubId
                    val coachClientMemberId = interactor.userDetails.selectedCoachClientMemberId
                    inviteSubscriptions.add(
                        clubMemberRequester.sendRequest(ClubMemberSendInviteEmailApiRequestPost(clubId, coachClientMemberId))
                            .applySchedulers()
                            .subscribe(
                                ActivateCoachClientAction(this@ActivateCoachClientPresenter, 2),
                                { ActivateCoachClientAction(this@ActivateCoachClientPresenter, 3).call(it) }
                            )
                    )
                }
            })
        )

        // HTTP errors from the sync go to action 6; this is added to inviteSubscriptions, so it is
        // cleared with the other invite work.
        inviteSubscriptions.add(
            syncBus.subscribeOnMainThread(SyncBus.sHttpErrorObservable, ActivateCoachClientAction(this, 6))
        )

        // Shows loading and starts the sync whose finish event triggers the send above.
        syncCoachClients()
    }

    /**
     * Stamps the loaded client with the current time as its last invite and stores the row; the
     * activate-client card is told once the update is written.
     */
    fun updateCoachClientLastInviteSent() {
        // The !! throws NullPointerException if this is called before onResume has loaded the
        // client.
        val client = coachClient!!
        client.lastInviteSent = Timestamp.now()
        subscriptions.add(UpdateCoachClient(client, coachClientRepository.mapper).asSingle()
                .applySchedulers()
                .subscribeOnSuccess(ActivateCoachClientPresenterUpdateCoachClientLastInviteSentSubscriptionClosure1x1(this)))
    }

    /**
     * Also used by sendInviteEmail. Enqueues the coach-clients sync by its unique type.
     */
    fun syncCoachClients() {
        view.showLoading()
        syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_CLIENTS_SYNC.type)
    }

    interface View {
        fun showLoading()

        fun showError(throwable: Throwable)

        fun showNoNetworkError()

        fun showActivationLink(link: String)

        fun showClientNotInvitable()

        fun hideLoading()

        fun showInviteSent()
    }
}
