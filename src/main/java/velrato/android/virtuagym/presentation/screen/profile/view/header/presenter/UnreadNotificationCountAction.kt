/*
 * Applies an unread notification count to the HomeMeHeaderPresenter's view as a callback.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.presenter

class UnreadNotificationCountAction(val presenter: HomeMeHeaderPresenter) : (Int) -> Unit {

    override fun invoke(unreadCount: Int) {
        if (unreadCount > 0) {
            presenter.view.showNotificationBadge()
        } else {
            presenter.view.hideNotificationBadge()
        }
        // The count is written even when it is zero, unlike the presenter's own path, which hides
        // the badge without writing it.
        presenter.view.setAmountOfUnreadNotifications(unreadCount)
    }
}
