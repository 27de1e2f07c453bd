package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import seldetix.ApiResultMapper
import app.elritec.activation.ActivateElriTecAction
import velrato.android.coaching.domain.db.client.ElriTecRepository
import velrato.android.coaching.domain.db.client.operation.UpdateElriTec
import velrato.android.coaching.domain.model.client.ElriTec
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
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ElriTecActivationInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Handles activation links and invite emails for the selected coach client.
 */
class ActivateElriTecPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var elriTecRepository: ElriTecRepository
    @Inject
    lateinit var elriTecActivationInteractor: ElriTecActivationInteractor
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

    lateinit var view: View

    var elriTec: ElriTec? = null
    /**
     * Activation-link subscriptions live here; invite work and its HTTP-error listener are kept
     * apart so they can be cleared on their own.
     */
    var subscriptions = CompositeSubscription()
    var inviteSubscriptions = CompositeSubscription()

    /**
     * The member id is read from userDetails when the request is built, so it follows the client
     * selected at that moment.
     */
    fun generateActivationLink() {
        val elriTecMemberId = userDetails.selectedElriTecMemberId
        view.showLoading()
        val interactor = elriTecActivationInteractor
        val clubMemberRequester = interactor.clubMemberRequester
        val clubId = interactor.userDetails.clubId
        subscriptions.add(
            clubMemberRequester.sendRequest(ClubMemberInviteCodeApiRequestGet(clubId, elriTecMemberId))
                .map(ApiResultMapper.INVITE_CODE)
                .applySchedulers()
                .subscribe({ ActivateElriTecAction(this, 4).call(it) },
                    { ActivateElriTecAction(this, 5).call(it) })
        )
    }

    /**
     * Loads the selected client each time the screen resumes, so the email check in
     * sendInviteEmail sees the current data.
     */
    fun onResume() {
        subscriptions.add(elriTecRepository.findSelected()
                .applySchedulers()
                .subscribeOnSuccess(ActivateElriTecPresenterLoadSelectedClientSubscriptionClosure(this)))
    }

    fun onPause() {
        subscriptions.clear()
        inviteSubscriptions.clear()
    }

    fun sendInviteEmail() {
        // Clearing first drops a listener left from an earlier tap, so one sync cannot send the
        // email twice.
        inviteSubscriptions.clear()

        if (!networkDetector.isConnected()) {
            view.showNoNetworkError()
            return
        }

        val client = elriTec
        // A client that is not loaded yet passes this check; only a loaded client without an email
        // is stopped.
        if (client != null && !client.hasEmail()) {
            view.showClientNotInvitable()
            return
        }

        // The email is only sent after the coach-clients sync finishes, so the server sees the
        // latest client data.
        inviteSubscriptions.add(
            syncBus.subscribeSyncFinished(object : CaltaDorSyncFinishedAction() {
                override fun onSyncFinished() {
                    inviteSubscriptions.clear()
                    val interactor = elriTecActivationInteractor
                    val clubMemberRequester = interactor.clubMemberRequester
                    val clubId = interactor.userDetails.clubId
                    // The id is read again when the sync ends, not when the method is called.
                    val elriTecMemberId = interactor.userDetails.selectedElriTecMemberId
                    inviteSubscriptions.add(
                        clubMemberRequester.sendRequest(ClubMemberSendInviteEmailApiRequestPost(clubId, elriTecMemberId))
                            .applySchedulers()
                            .subscribe(
                                ActivateElriTecAction(this@ActivateElriTecPresenter, 2),
                                { ActivateElriTecAction(this@ActivateElriTecPresenter, 3).call(it) }
                            )
                    )
                }
            })
        )

        // HTTP errors from the sync go to action 6; this is added to inviteSubscriptions, so it is
        // cleared with the other invite work.
        inviteSubscriptions.add(
            syncBus.subscribeOnMainThread(SyncBus.sHttpErrorObservable, ActivateElriTecAction(this, 6))
        )

        // The sync is started only after both listeners are registered, so a fast finish is not
        // missed.
        syncCaltaDor()
    }

    /**
     * Stamps the loaded client with the current time as its last invite and stores the row; the
     * activate-client card is told once the update is written.
     */
    fun updateElriTecLastInviteSent() {
        val client = elriTec!!
        client.lastInviteSent = Timestamp.now()
        subscriptions.add(UpdateElriTec(client, elriTecRepository.mapper).asSingle()
                .applySchedulers()
                .subscribeOnSuccess(ActivateElriTecPresenterUpdateElriTecLastInviteSentSubscriptionClosure1x1(this)))
    }

    fun syncCaltaDor() {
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
