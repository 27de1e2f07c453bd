/*
 * The actionType picks one presenter reaction in the coach client activation flow: starting the
 * invite email (0), hiding the loader (1), or handling a send outcome. Types 2 and up first call
 * showInviteSent and then show their own outcome: the activation link, a network error, the
 * activation webview, an error or a not-invitable notice.
 */
package app.coachclient.activation

import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivateCoachClientPresenter
import rx.functions.Action1

class ActivateCoachClientAction(
    val presenter: ActivateCoachClientPresenter,
    // Selects which presenter reaction this action performs
    val actionType: Int
) : Action1<Any> {

    override fun call(data: Any?) {
        when (actionType) {
            0 -> {
                presenter.sendInviteEmail()
            }

            1 -> {
                presenter.view.hideLoading()
            }

            2 -> {
                presenter.view.showInviteSent()

                // Subscriptions are cleared before the activation link is shown. The client and
                // its email must both be non-null here, or the !! throws.
                presenter.subscriptions.clear()

                val clientEmail = presenter.coachClient!!.email!!
                presenter.view.showActivationLink(clientEmail)

                presenter.updateCoachClientLastInviteSent()
            }

            3 -> {
                presenter.view.showInviteSent()
                presenter.view.showNoNetworkError()
            }

            4 -> {
                // The emitted value must be the activation key string, which is then opened in a
                // webview.
                val activationKey = data as String
                presenter.view.showInviteSent()
                presenter.navigator.showActivateCoachClientWebview(activationKey)
            }

            5 -> {
                val throwable = data as Throwable
                presenter.view.showInviteSent()
                presenter.view.showError(throwable)
            }

            else -> {
                presenter.view.showInviteSent()
                presenter.view.showClientNotInvitable()
            }
        }
    }

}
