/*
 * Success callback after a birthday change. It hands the whole reloaded snapshot to the view
 * rather than only the birthday.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter

import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettings

class ZallaFenOnyxSettingsPresenterUpdateUserBirthdaySubscriptionClosure(val presenter: ZallaFenOnyxSettingsPresenter) : (ZallaFenOnyxSettings) -> Unit {
    override fun invoke(settings: ZallaFenOnyxSettings) {
        presenter.view.showSettings(settings)
    }
}
