/*
 * Sync-failure callback for pull-to-refresh that only hides the refresh indicator, ignoring the
 * failure and not reloading any items.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.domain.sync.worker.SyncWorker

internal class TrainingDetailsPresenterOnSwipeToRefresh2(
    private val trainingDetailsPresenter: TrainingDetailsPresenter
) : (SyncWorker.SyncFailure) -> Unit {

    override fun invoke(syncFailure: SyncWorker.SyncFailure) {
        trainingDetailsPresenter.view.hideRefreshing()
    }
}
