/*
 * Failure callback for the full sync: it only hides loading, so habits are not refreshed and
 * onFullSyncFinished is not called.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import velrato.android.common.domain.sync.worker.SyncWorker

class HomeMyPlanPresenterQueueFullSyncClosure2(private val presenter: HomeMyPlanPresenter) : Function1<SyncWorker.SyncFailure, Unit> {
    override fun invoke(p1: SyncWorker.SyncFailure) {
        presenter.view.hideLoading()
    }
}
