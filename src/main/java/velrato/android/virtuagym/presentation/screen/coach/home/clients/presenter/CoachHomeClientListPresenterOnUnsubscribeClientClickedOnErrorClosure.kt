/*
 * Error callback for unsubscribing a client: it ignores the throwable, dismisses the progress
 * dialog and shows the unsubscribe error message.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

class CoachHomeClientListPresenterOnUnsubscribeClientClickedOnErrorClosure(val presenter : CoachHomeClientListPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showUnsubscribeError()
    }

}
