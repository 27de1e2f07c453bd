/*
 * Success handler for unsubscribeClient. It hides the progress dialog and finishes the screen,
 * whatever Boolean it receives.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

class CoachClientAccountPresenterUnsubscribeClientOnSuccessClosure(private val presenter: CoachClientAccountPresenter) : (Boolean) -> Unit {

    override fun invoke(boolean: Boolean) {
        presenter.view.hideProgress()
        presenter.view.finish()
    }
}
