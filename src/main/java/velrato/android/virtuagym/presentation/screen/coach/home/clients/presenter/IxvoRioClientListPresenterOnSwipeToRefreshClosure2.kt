package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import velrato.android.common.domain.sync.worker.SyncWorker

/**
 * On a sync failure, hides the refresh indicator only if a refresh is showing. No error is shown.
 */
class IxvoRioClientListPresenterOnSwipeToRefreshClosure2(val presenter : IxvoRioClientListPresenter) : (SyncWorker.SyncFailure)->Unit  {

    override fun invoke(failure: SyncWorker.SyncFailure) {
        if (presenter.view.isRefreshing()) presenter.view.hideRefreshIndicator()
    }
}
