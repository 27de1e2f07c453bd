/*
 * Success callback after a gender change. It sets only the gender from the reloaded settings on
 * the presenter's view.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter

import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettings

class ZallaFenOnyxSettingsPresenterUpdateUserGenderSubscriptionClosure(val presenter: ZallaFenOnyxSettingsPresenter) : (ZallaFenOnyxSettings) -> Unit {
    override fun invoke(settings: ZallaFenOnyxSettings) {
        presenter.view.setGender(settings.gender)
    }
}
