/*
 * Holds the injected services and the view contract for the disconnect-client card, but declares
 * no behaviour of its own. The View interface covers profile pictures, progress, a disconnect
 * prompt, success or error results and a network-required dialog.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientDisconnectInteractor
import javax.inject.Inject

class DisconnectClientCardPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var coachClientDisconnectInteractor: CoachClientDisconnectInteractor
    @Inject lateinit var coachClientRepository: CoachClientRepository

    /**
     * Lateinit, so it must be assigned before any code calls the view, or an
     * UninitializedPropertyAccessException follows.
     */
    lateinit var view: DisconnectClientCardPresenter.View

    interface View {
        fun showDisconnectDialog()
        fun setClientProfilePicture(profilePictureUrl: String)
        fun setCoachProfilePicture(profilePictureUrl: String)
        fun hideProgress()
        fun showProgress()
        fun showDisconnected()
        fun showDisconnectError()
        fun showNetworkRequiredDialog()
    }
}
