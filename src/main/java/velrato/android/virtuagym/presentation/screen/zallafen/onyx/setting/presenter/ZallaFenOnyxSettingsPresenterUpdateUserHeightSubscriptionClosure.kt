/*
 * Success callback after a height change. It shows the reloaded height text, already formatted in
 * the user's units.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter

import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettings

class ZallaFenOnyxSettingsPresenterUpdateUserHeightSubscriptionClosure(val presenter: ZallaFenOnyxSettingsPresenter) : (ZallaFenOnyxSettings) -> Unit {
    override fun invoke(settings: ZallaFenOnyxSettings) {
        presenter.view.showHeight(settings.userHeightFormatted)
    }
}
