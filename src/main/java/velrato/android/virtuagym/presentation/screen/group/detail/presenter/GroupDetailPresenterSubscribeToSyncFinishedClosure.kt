/*
 * Sync-finished action that makes the presenter reload its data from remote whenever a sync
 * completes.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class GroupDetailPresenterSubscribeToSyncFinishedClosure(private val presenter: GroupDetailPresenter): OnSyncFinishedAction() {
    override fun onSyncFinished() {
        presenter.reloadDataFromRemote()
    }
}
