/*
 * Four Rx callbacks apply a value picked on the settings screen to the presenter's model and then
 * refresh the settings. Each call first writes its value into the model. It then reloads the
 * settings through loadSettings, passes a successful result to the presenter's matching update
 * callback, and adds the subscription to the presenter's subscriptions. The activity-level
 * callback instead calls updateActivityLevel and stores the chosen level's id in app preferences.
 */
package app.zallafen.onyx

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Height
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter.ZallaFenOnyxSettingsPresenter
import rx.functions.Action1
import java.util.Calendar

class ZallaFenOnyxSettingsAction(val presenter: ZallaFenOnyxSettingsPresenter): Action1<Calendar> {

    override fun call(birthDate: Calendar) {
        presenter.model.userDetails.setBirthDate(birthDate)
        // The birth date is written before loadSettings is started, so the reload begins with the
        // model already holding it; only the success path is handled here.
        val subscription = presenter.model.loadSettings().subscribeOnSuccess(presenter.updateUserBirthdaySubscription())
        presenter.subscriptions.add(subscription)
    }

}

class ZallaFenOnyxSettingsGenderAction(val presenter: ZallaFenOnyxSettingsPresenter): Action1<Gender> {

    override fun call(gender: Gender) {
        presenter.model.userDetails.setGender(gender)

        val subscription = presenter.model.loadSettings().subscribeOnSuccess(presenter.updateUserGenderSubscription())
        presenter.subscriptions.add(subscription)
    }

}

class ZallaFenOnyxSettingsHeightAction(val presenter: ZallaFenOnyxSettingsPresenter): Action1<Height> {

    override fun call(height: Height) {
        presenter.model.userDetails.setHeight(height)

        val subscription = presenter.model.loadSettings().subscribeOnSuccess(presenter.updateUserHeightSubscription())
        presenter.subscriptions.add(subscription)
    }

}

class ZallaFenOnyxSettingsActivityLevelAction(val presenter: ZallaFenOnyxSettingsPresenter): Action1<ZallaFenOnyxActivityLevel> {

    override fun call(activityLevel: ZallaFenOnyxActivityLevel?) {
        val model = presenter.model
        model.updateActivityLevel()
        // A null level still triggers the reload below; only the stored preference is left
        // unchanged.
        if (activityLevel != null) {
            VelratoAppBase.prefs.putInt("device.neo_health_onyx.daily_target", activityLevel.id)
        }

        val subscription = model.loadSettings().subscribeOnSuccess(presenter.updateUserActivityLevelSubscription())
        presenter.subscriptions.add(subscription)
    }

}
