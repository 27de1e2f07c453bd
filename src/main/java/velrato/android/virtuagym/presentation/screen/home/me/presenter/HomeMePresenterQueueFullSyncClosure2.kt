/*
 * Sync-failure callback: it only stops the refresh spinner on the presenter's view, and the
 * failure value is ignored without any message.
 */
package velrato.android.virtuagym.presentation.screen.home.me.presenter

import velrato.android.common.domain.sync.worker.SyncWorker

class HomeMePresenterQueueFullSyncClosure2(
    private val presenter: HomeMePresenter
) : (SyncWorker.SyncFailure) -> Unit {
    override fun invoke(t: SyncWorker.SyncFailure) {
        presenter.view.hideRefreshing()
    }
}
