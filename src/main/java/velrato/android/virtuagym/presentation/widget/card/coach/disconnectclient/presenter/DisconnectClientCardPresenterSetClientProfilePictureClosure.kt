package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter

import kotlinx.coroutines.CoroutineScope

// Loads the selected client and shows its picture, falling back to an empty url.
class DisconnectClientCardPresenterSetClientProfilePictureClosure(
        private val presenter: DisconnectClientCardPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No selected client means no call to the view, so the picture keeps whatever it showed
        // before.
        presenter.coachClientRepository.findSelectedAsync()?.let {
            presenter.view.setClientProfilePicture(it.picture ?: "")
        }
    }
}
