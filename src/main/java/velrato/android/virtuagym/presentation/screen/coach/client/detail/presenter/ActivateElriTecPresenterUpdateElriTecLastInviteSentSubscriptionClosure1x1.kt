package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus

/**
 * Signals ActivateClientBus with null after an invite update, but only when a client is loaded;
 * the Int result is ignored.
 */
class ActivateElriTecPresenterUpdateElriTecLastInviteSentSubscriptionClosure1x1(
    private val presenter: ActivateElriTecPresenter
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (presenter.elriTec != null) {
            presenter.activateClientBus
            ActivateClientBus.sItemClickedObservable.onNext(null)
        }
    }
}
