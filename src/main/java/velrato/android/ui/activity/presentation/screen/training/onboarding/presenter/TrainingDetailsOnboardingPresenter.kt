/*
 * Declares the contract that the training-details onboarding screen implements: hint visibility,
 * reading the current density and rendering an example item. It also holds the injected density
 * and analytics interactors, which helpers such as the example-item closure read.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor

import javax.inject.Inject

class TrainingDetailsOnboardingPresenter @Inject constructor() : Presenter() {
    interface View {
        fun showDisplayDensityHint()
        fun hideDisplayDensityHint()
        fun getDisplayDensity(): DisplayDensity
        fun showExampleActivityItem(exampleActivityItem: ActivityDiaryDayItem)
    }

    /**
     * The owning screen must assign this before anything calls through it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var view: View

    @Inject
    lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
}
