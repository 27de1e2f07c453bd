/*
 * Bag of injected dependencies (user details, accent color, ZallaFenPulse device, analytics) that
 * the settings activity reads directly; it has no methods of its own. Its view must be set by the
 * activity before anything calls through it.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse

import javax.inject.Inject

class ZallaFenPulseSettingsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var accentColor: AccentColor


    @Inject
    lateinit var zallaFenPulse: ZallaFenPulse

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View
}
