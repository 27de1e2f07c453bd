/*
 * Shows the training settings screen: three audio checkboxes, a display density slider and a coach
 * selector. onCreate injects dependencies, sets up the toolbar and insets, then fills the
 * checkboxes from the injected AudioPreferences. Each change is written straight back: checkbox
 * clicks go to the presenter's audioPreferences and slider changes go to its
 * displayDensityInteractor. A coach gender change calls back into this activity through
 * presenter.view, which onCreate assigns last. onResume logs the screen and prepares the coach
 * video.
 */
package velrato.android.virtuagym.presentation.screen.settings.training.view

import android.os.Bundle
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyScrollViewInsets
import velrato.android.common.extensions.applyToolbarInsets
import velrato.android.common.extensions.bindToolbar
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences
import velrato.android.ui.activity.presentation.screen.settings.training.presenter.TrainingSettingsPresenter
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_training_settings.*
import javax.inject.Inject

class TrainingSettingsActivity : BaseActivity(), TrainingSettingsPresenter.View {

    /**
     * Set to true by the slider's touch-start callback and back to false by touch-stop. The scroll
     * view's touch listener returns this value, so it consumes touches only during a drag.
     */
    var isDensityPickerActive: Boolean = false

    @Inject
    lateinit var presenter: TrainingSettingsPresenter

    @Inject
    lateinit var audioPreferences: AudioPreferences

    /**
     * Reached through presenter.view when the coach gender changes, and redraws the density
     * selector's current option.
     */
    override fun refresh() {
        settings_display_density_selector.updateDisplayDensityOption()
    }

    /**
     * Plays the slide-out-to-the-right animation after super.finish(), so every way of closing the
     * screen uses the same transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
                R.anim.push_in_from_background_right,
                R.anim.push_out_to_right
        )
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_settings)

        // Must run before presenter or audioPreferences is used below, or the lateinit properties
        // throw on access.
        Injector.getActivityComponent(this).injectTrainingSettingsActivity(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.training)
        displayBackArrow(toolbar)
        toolbar.applyToolbarInsets()
        scroll_view.bindToolbar(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)
        scroll_view.applyScrollViewInsets()
        // Keeps the scroll view from scrolling while the display density slider is being dragged
        scroll_view.setOnTouchListener { _, _ -> isDensityPickerActive }

        // The initial states come from the activity's injected audioPreferences, while the click
        // handlers below write through presenter.audioPreferences.
        settings_checkbox_audio_repetition_ticker.isChecked = audioPreferences.resolveRepetitionTickerEnabled()
        settings_checkbox_audio_voice_feedback.isChecked = audioPreferences.resolveVoiceFeedbackEnabled()
        settings_checkbox_sound_effects.isChecked = audioPreferences.resolveSoundEffectsEnabled()

        settings_display_density_selector.setListener(object : ActivityListDisplayDensitySelectorView.Listener {
            override fun onSliderTouchStart() {
                isDensityPickerActive = true
            }

            override fun onSliderTouchStop() {
                isDensityPickerActive = false
            }

            override fun onDisplayDensityChanged(displayDensity: DisplayDensity) {
                presenter.displayDensityInteractor.setDensityDisplay(displayDensity)
            }
        })

        // Saves the checkbox's checked state as read when the click handler runs.
        settings_checkbox_audio_repetition_ticker.setOnClick {
            presenter.audioPreferences.setRepetitionTickerEnabled(settings_checkbox_audio_repetition_ticker.isChecked)
        }

        settings_checkbox_audio_voice_feedback.setOnClick {
            presenter.audioPreferences.setVoiceFeedbackEnabled(settings_checkbox_audio_voice_feedback.isChecked)
        }

        settings_checkbox_sound_effects.setOnClick {
            presenter.audioPreferences.setSoundEffectsEnabled(settings_checkbox_sound_effects.isChecked)
        }

        select_coach_view.setListener(object : MyCoachSelectorView.Listener {
            override fun onGenderChanged() {
                // This only works once presenter.view has been assigned at the end of onCreate.
                presenter.view.refresh()
            }
        })

        // Targets the negated top offset of the scroll view, so a scroll view at top 0 is scrolled
        // to position 0.
        scroll_view.smoothScrollTo(0, -scroll_view.top)

        // Assigned after all listeners are set up.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again and prepares the coach
        // video again.
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS_PLAYER)
        select_coach_view.prepareVideo()
    }
}
