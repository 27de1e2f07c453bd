package velrato.android.virtuagym.presentation.screen.settings.main.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Ends the session, then leaves and closes the settings screen.
 */
class SettingsPresenterLogoutClosure(val presenter: SettingsPresenter) : suspend CoroutineScope.() -> Unit {
    /**
     * The session ends before navigating away, so the next screen opens logged out.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.sessionHandler.endSession()
        presenter.view.showLogoutProgress()
        presenter.navigator.openCoachingAccess(null, false)
        presenter.view.finish()
    }
}
