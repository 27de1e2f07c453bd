package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter

import velrato.android.common.data.Gender
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettings
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettingsModel
import velrato.android.virtuagym.presentation.screen.zallafen.setting.ZallaFenSettingsBus
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

/**
 * Presenter for the Onyx settings screen; the closure classes render model results through its
 * view.
 */
class ZallaFenOnyxSettingsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var model: ZallaFenOnyxSettingsModel
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var settingsBus: ZallaFenSettingsBus
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Must be assigned before any subscription closure runs; every closure reads it.
     */
    lateinit var view: View

    /**
     * Collects the presenter's Rx subscriptions so they can be cancelled together.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Display and picker callbacks the settings screen must implement.
     */
    interface View {
        fun showActivityLevel(activityLevel: ZallaFenOnyxActivityLevel?)
        fun showBirthday(birthday: Timestamp?)
        fun showHeight(height: String)
        fun showGenderPicker()
        fun showGender(gender: Gender)
        fun showHeightPicker()
        fun showBirthdayPicker()
        fun showUnitsPicker()
        fun showActivityLevelPicker(activityLevel: ZallaFenOnyxActivityLevel?)
        fun setImage(imageResource: Int)
        fun showLoading()
        fun showSettings(settings: ZallaFenOnyxSettings)
        fun setGender(gender: Gender?)
    }
}
