/*
 * Sync-failure callback that clears the view's refresh indicator when the view reports refreshing;
 * the failure value itself is never read.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import velrato.android.common.domain.sync.worker.SyncWorker

class CoachHomeClientListPresenterOnSwipeToRefreshClosure2(val presenter : CoachHomeClientListPresenter) : (SyncWorker.SyncFailure)->Unit  {

    override fun invoke(failure: SyncWorker.SyncFailure) {
        if (presenter.view.isRefreshing()) presenter.view.hideRefreshIndicator()
    }
}
