/*
 * Presenter for the grant-access settings screen. It holds the view, the injected interactor and
 * analytics, and a subscription group. The callback classes in this package drive the screen by
 * calling the view and the shared helper on it. The view must be assigned before any callback
 * runs, because reading an unset lateinit property throws.
 */
package velrato.android.common.presentation.screen.grantaccess.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class GrantAccessSettingsPresenter @Inject constructor() : ScreenPresenter() {

    lateinit var view: View
    @Inject lateinit var supportAccessInteractor: SupportAccessInteractor
    @Inject lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Subscriptions are grouped so they can be unsubscribed together.
     */
    var subscriptions: CompositeSubscription = CompositeSubscription()

    companion object {

        /**
         * Helper method to hide/show the appropriate UI, depending on whether or not the provided "accessUntil" date
         * is in the future or past.
         */
        internal fun showAccessUntil(presenter: GrantAccessSettingsPresenter, accessUntil: Timestamp) {
            // Any timestamp that is not in the future shows the revoked state. For example, the
            // value built from 0 when parsing fails falls into this branch.
            if (accessUntil.isInFuture()) {
                presenter.view.showAccessUntilDate(accessUntil)
            } else {
                presenter.view.showAccessRevoked()
            }
        }
    }

    /**
     * Most UI states come as show/hide pairs, and callbacks call the hide side before showing the
     * next state.
     */
    interface View {
        fun showLoader()
        fun hideLoader()
        fun showGrantAccessSettings()
        fun hideGrantAccessSettings()
        fun showLoadError()
        fun showChangeAccessDialog()
        fun hideChangeAccessDialog()
        fun showChangeProgress()
        fun hideChangeProgress()
        fun showAccessRevoked()
        fun showAccessUntilDate(dateTime: Timestamp)
        fun showRevokeAccessDialog()
        fun showErrorMessage(message: String)
    }
}
