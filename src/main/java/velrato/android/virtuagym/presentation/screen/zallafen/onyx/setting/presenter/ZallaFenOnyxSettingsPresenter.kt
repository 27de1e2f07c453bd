/*
 * Drives the body-scale settings screen. Each setter hands its value to a matching action object
 * bound to this presenter. The update...Subscription methods return small callbacks that re-show
 * one field on the View once reloaded settings arrive. Those callbacks read view when they run, so
 * the screen must assign it first. The subscriptions container gathers work started for this
 * screen so it can be unsubscribed together.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter

import velrato.android.common.data.Gender
import app.zallafen.onyx.ZallaFenOnyxSettingsAction
import app.zallafen.onyx.ZallaFenOnyxSettingsActivityLevelAction
import app.zallafen.onyx.ZallaFenOnyxSettingsGenderAction
import app.zallafen.onyx.ZallaFenOnyxSettingsHeightAction
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettings
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettingsModel
import velrato.android.virtuagym.presentation.screen.zallafen.setting.ZallaFenSettingsBus
import java.util.Calendar
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ZallaFenOnyxSettingsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var model: ZallaFenOnyxSettingsModel
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var settingsBus: ZallaFenSettingsBus
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * This is assigned by the screen, and reading it before that throws because it is lateinit.
     */
    lateinit var view: View

    val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Each edit is stored first; the settings are then reloaded and the changed row re-shown.
     */
    fun setGender(gender: Gender) = ZallaFenOnyxSettingsGenderAction(this).call(gender)

    /**
     * Each setter builds a new action per call, passing this presenter so the action can reach the
     * model, view and other injected members.
     */
    fun setHeight(height: Height) = ZallaFenOnyxSettingsHeightAction(this).call(height)

    fun setBirthday(calendar: Calendar) = ZallaFenOnyxSettingsAction(this).call(calendar)

    fun setActivityLevel(activityLevel: ZallaFenOnyxActivityLevel) = ZallaFenOnyxSettingsActivityLevelAction(this).call(activityLevel)

    /**
     * The success callbacks that re-show one changed row after the settings were reloaded.
     */
    fun updateUserBirthdaySubscription() = ZallaFenOnyxSettingsPresenterUpdateUserBirthdaySubscriptionClosure(this)

    /**
     * Each call returns a new callback bound to this presenter. The gender callback only updates
     * the gender row.
     */
    fun updateUserGenderSubscription() = ZallaFenOnyxSettingsPresenterUpdateUserGenderSubscriptionClosure(this)

    fun updateUserHeightSubscription() = ZallaFenOnyxSettingsPresenterUpdateUserHeightSubscriptionClosure(this)

    fun updateUserActivityLevelSubscription() = ZallaFenOnyxSettingsPresenterUpdateUserActivityLevelSubscriptionClosure(this)

    /**
     * Implemented by the screen. Besides showing values, it offers pickers, an error state, a
     * loading state, an image, and switches to disable the height and birthday rows.
     */
    interface View {
        fun showActivityLevel(activityLevel: ZallaFenOnyxActivityLevel?)
        fun showBirthday(birthday: Timestamp?)
        fun showHeight(height: String)
        fun showGenderPicker(gender: Gender)
        fun showBirthdayPicker()
        fun showMeasureError()
        fun disableHeightSetting()
        fun disableBirthdaySetting()
        fun showActivityLevelPicker(activityLevel: ZallaFenOnyxActivityLevel?)
        fun setImage(imageResource: Int)
        fun showLoading()
        // This receives the whole snapshot, while the other show and set methods each update a
        // single row.
        fun showSettings(settings: ZallaFenOnyxSettings)
        fun setGender(gender: Gender?)
    }
}
