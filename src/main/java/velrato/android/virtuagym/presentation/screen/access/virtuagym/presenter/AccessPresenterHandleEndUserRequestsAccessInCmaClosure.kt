/*
 * Suspend closure that ends the presenter's session, then hides the progress indicator and shows
 * the signup error on the view.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import kotlinx.coroutines.CoroutineScope

internal class AccessPresenterHandleEndUserRequestsAccessInCmaClosure(
    private val presenter: AccessPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.sessionHandler.endSession()

        presenter.view.hideProgress()
        presenter.view.showSignupError()
    }
}
