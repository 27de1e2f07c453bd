/*
 * Sync-finished action that passes navigateAfterLogin as the block to the listener's onRequested;
 * the elvis fallback navigates directly when that chain is null, as with no listener.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

internal class AccessPresenterSubscribeToOnSyncFinishedSubscriptionClosure(private val presenter: AccessPresenter) : OnSyncFinishedAction() {

    override fun onSyncFinished() {
        presenter.listener?.onRequested {
            presenter.navigateAfterLogin()
        } ?: presenter.navigateAfterLogin()
    }
}
