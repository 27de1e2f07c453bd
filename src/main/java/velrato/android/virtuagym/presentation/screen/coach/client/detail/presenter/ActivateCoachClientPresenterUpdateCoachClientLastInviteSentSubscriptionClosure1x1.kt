/*
 * The success callback for the last-invite update. It ignores the result and, if the presenter
 * still holds a client, emits null on ActivateClientBus's static item-clicked stream.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus

class ActivateCoachClientPresenterUpdateCoachClientLastInviteSentSubscriptionClosure1x1(
    private val presenter: ActivateCoachClientPresenter
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (presenter.coachClient != null) {
            presenter.activateClientBus
            ActivateClientBus.sItemClickedObservable.onNext(null)
        }
    }
}
