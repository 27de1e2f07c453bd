/*
 * Presenter for the training settings screen, holding injected audio preferences, analytics and
 * the display density interactor. The view must be assigned before use, and its refresh callback
 * is how the screen is told to redraw.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import javax.inject.Inject

class TrainingSettingsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var audioPreferences: AudioPreferences

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor

    /**
     * lateinit, so reading it before assignment throws.
     */
    lateinit var view: View
    interface View {
        fun refresh()
    }
}
