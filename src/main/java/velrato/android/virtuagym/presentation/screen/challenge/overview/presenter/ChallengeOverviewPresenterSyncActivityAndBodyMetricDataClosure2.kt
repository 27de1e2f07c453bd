/*
 * A sync-failure callback that ignores the failure details and still refreshes the presenter,
 * leaving its synced flag unchanged.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter

import velrato.android.common.domain.sync.worker.SyncWorker

class ChallengeOverviewPresenterSyncActivityAndBodyMetricDataClosure2(val presenter: ChallengeOverviewPresenter) : (SyncWorker.SyncFailure) -> Unit {
    override fun invoke(failure: SyncWorker.SyncFailure) {
        presenter.refresh()
    }
}
