package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeQuietly

/**
 * Handles a failed [SyncWorker] run: on high load or time limit failures the Google Fit sync
 * (and on high load also the notification sync) is run from the presenter instead.
 */
class HomePresenterQueueFromBackgroundSyncClosure2(private val presenter: HomePresenter) : (SyncWorker.SyncFailure) -> Unit {
    override fun invoke(syncFailure: SyncWorker.SyncFailure) {
        val reason = syncFailure.reason
        val wasHighLoad = reason == SyncWorker.SyncFailure.Type.HIGH_LOAD
        val wasTimeLimit = syncFailure.reason == SyncWorker.SyncFailure.Type.TIME_LIMIT

        // Only high load and time limit failures get a fallback; any other failure reason is
        // ignored.
        if (wasHighLoad || wasTimeLimit) {
            presenter.googleFitSyncTask.executeSync().ioToMainSingle().subscribeQuietly()
            // The notification sync is rerun only on high load. A time limit failure reruns just
            // Google Fit and the follow-up sync.
            if (wasHighLoad) {
                presenter.notificationSyncTask.executeSync().ioToMainSingle().subscribeQuietly()
            }
            presenter.syncZallaFenGo()
        }
    }
}
