/*
 * Reloads the presenter's selected client data after image retrieval, whether or not retrieval
 * succeeded.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

class ImageRetrievedCallback(val presenter: CoachClientDetailPresenter) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        presenter.loadSelectedClientData()
    }
}
