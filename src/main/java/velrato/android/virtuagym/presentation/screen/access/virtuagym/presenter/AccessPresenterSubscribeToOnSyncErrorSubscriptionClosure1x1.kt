/*
 * Suspend closure holding an error message fixed at construction: it ends the presenter's session,
 * hides the progress indicator, then shows that message.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import kotlinx.coroutines.CoroutineScope

internal class AccessPresenterSubscribeToOnSyncErrorSubscriptionClosure1x1(
    private val presenter: AccessPresenter,
    private val errorMessage: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.sessionHandler.endSession()

        presenter.view.hideProgress()
        presenter.view.showError(errorMessage)
    }
}
