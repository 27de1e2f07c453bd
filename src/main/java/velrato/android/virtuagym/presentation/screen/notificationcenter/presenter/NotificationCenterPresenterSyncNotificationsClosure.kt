/*
 * Sync success callback: reloads notifications from the database, then hides the view's loading
 * indicator, in that order.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.presenter

class NotificationCenterPresenterSyncNotificationsClosure(val presenter: NotificationCenterPresenter) : () -> Unit {

    override fun invoke() {
        presenter.loadNotifications()
        presenter.view.hideLoading()
    }

}
