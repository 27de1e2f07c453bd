/*
 * Success callback after an activity-level change. It re-shows only the activity level from the
 * reloaded settings, which may be null.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter

import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettings

class ZallaFenOnyxSettingsPresenterUpdateUserActivityLevelSubscriptionClosure(val presenter: ZallaFenOnyxSettingsPresenter) : (ZallaFenOnyxSettings) -> Unit {
    override fun invoke(settings: ZallaFenOnyxSettings) {
        presenter.view.showActivityLevel(settings.activityLevel)
    }
}
