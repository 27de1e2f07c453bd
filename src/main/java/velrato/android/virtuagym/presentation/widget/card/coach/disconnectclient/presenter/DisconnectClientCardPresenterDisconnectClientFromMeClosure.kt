package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter

import kotlinx.coroutines.CoroutineScope

// Disconnects the client while a progress indicator is shown; any failure is reported to the view.
class DisconnectClientCardPresenterDisconnectClientFromMeClosure(
        private val presenter: DisconnectClientCardPresenter
) : suspend (CoroutineScope) -> Unit {

    /**
     * Progress is hidden on both paths so the indicator never stays up after success or failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.view.showProgress()
            presenter.coachClientDisconnectInteractor.disconnect()
            presenter.view.hideProgress()
            presenter.view.showDisconnected()
        } catch (exception: Throwable) {
            presenter.view.hideProgress()
            presenter.view.showDisconnectError()
        }
    }
}
