/*
 * Bridges the sync-finished callback to the presenter, so each finished sync reloads the body
 * composition data and screen.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class BodyCompositionPresenterSubscribeToSyncFinishedClosure(val presenter: BodyCompositionPresenter) : OnSyncFinishedAction() {
    override fun onSyncFinished() {
        presenter.updateData()
    }
}
