/*
 * Callback for a full settings load. It passes the whole snapshot to the view, then sets gender,
 * height text and activity level one by one, in that order.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter

import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettings

class ZallaFenOnyxSettingsPresenterLoadCurrentSettingsSubscriptionClosure(val presenter: ZallaFenOnyxSettingsPresenter) : (ZallaFenOnyxSettings) -> Unit {
    override fun invoke(settings: ZallaFenOnyxSettings) {
        presenter.view.showSettings(settings)
        presenter.view.setGender(settings.gender)
        presenter.view.showHeight(settings.userHeightFormatted)
        presenter.view.showActivityLevel(settings.activityLevel)
    }
}
