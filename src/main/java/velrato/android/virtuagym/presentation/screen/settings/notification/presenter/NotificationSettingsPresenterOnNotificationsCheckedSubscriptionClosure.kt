/*
 * Callback for the notifications switch change. It ignores its result and picks the view feedback
 * from the enabled flag it was given when built.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.presenter

class NotificationSettingsPresenterOnNotificationsCheckedSubscriptionClosure(val enabled : Boolean, val presenter: NotificationSettingsPresenter) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (enabled) {
            presenter.view.showSaving()
            presenter.view.showSavedConfirmation()
        } else {
            presenter.view.showRetryDialog()
            presenter.view.showDisclaimer()
        }
    }
}
