/*
 * Sync failure callback: ignores the SyncFailure details, does not reload notifications, and only
 * hides the presenter view's loading indicator.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.presenter

import velrato.android.common.domain.sync.worker.SyncWorker

class NotificationCenterPresenterSyncNotificationsClosure2(val presenter: NotificationCenterPresenter) : (SyncWorker.SyncFailure) -> Unit {

    override fun invoke(failure: SyncWorker.SyncFailure) {
        presenter.view.hideLoading()
    }

}
