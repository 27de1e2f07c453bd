/*
 * Suspend block for a failed sync: it ends the session, then hides progress and shows the login
 * error with the HTTP error body.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter

import velrato.android.common.data.api.errorhandling.HttpError

import kotlinx.coroutines.CoroutineScope

class CoachingAccessPresenterSubscribeToOnSyncErrorClosure1x1(
        val presenter: CoachingAccessPresenter,
        val error: HttpError?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.sessionHandler.endSession()
        // A null error, or a null body, gives an empty description under the login error title.
        val errorMessage = error?.body ?: ""
        presenter.view.hideProgress()
        presenter.showLoginError(errorMessage)
    }
}
