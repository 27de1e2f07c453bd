/*
 * Success callback for unsubscribing a client: it dismisses progress and reloads the client list,
 * whatever the boolean result says.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

class CoachHomeClientListPresenterOnUnsubscribeClientClickedOnSuccesClosure(
    private val presenter: CoachHomeClientListPresenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        presenter.view.hideProgress()
        presenter.loadClientsList()
    }

}
