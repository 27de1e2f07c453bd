/*
 * Listens for the end of a sync on the account screen. It stops the refresh spinner and updates
 * the client details through the presenter's current view.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction

class CoachClientAccountPresenterSubscribeToSyncEventsClosure(private val presenter: CoachClientAccountPresenter) : CoachClientSyncFinishedAction() {

    override fun onSyncFinished() {
        presenter.view.refreshData()
        presenter.view.showClientDetails()
    }
}
