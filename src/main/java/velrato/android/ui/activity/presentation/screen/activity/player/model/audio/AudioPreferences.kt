package velrato.android.ui.activity.presentation.screen.activity.player.model.audio

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class AudioPreferences @Inject constructor() {

    /**
     * Set by injection; reading it before then throws.
     */
    @Inject lateinit var resourceRetriever: ResourceRetriever

    /** Whether every repetition is marked with a tick; on unless the user turned it off. */
    fun resolveRepetitionTickerEnabled(): Boolean = VelratoAppBase.prefs.getBoolean(KEY_REPETITION_TICKER, true)

    /** Whether numbers, rests and countdowns are spoken; on unless the user turned it off. */
    fun resolveVoiceFeedbackEnabled(): Boolean = VelratoAppBase.prefs.getBoolean(KEY_VOICE_FEEDBACK, true)

    /** Whether the countdown and finish signals are played; on unless the user turned it off. */
    fun resolveSoundEffectsEnabled(): Boolean = VelratoAppBase.prefs.getBoolean(KEY_SOUND_EFFECTS, true)

    fun setRepetitionTickerEnabled(enabled: Boolean) {
        VelratoAppBase.prefs.putBoolean(KEY_REPETITION_TICKER, enabled)
    }

    fun setVoiceFeedbackEnabled(enabled: Boolean) {
        VelratoAppBase.prefs.putBoolean(KEY_VOICE_FEEDBACK, enabled)
    }

    fun setSoundEffectsEnabled(enabled: Boolean) {
        VelratoAppBase.prefs.putBoolean(KEY_SOUND_EFFECTS, enabled)
    }

    companion object {
        private const val KEY_REPETITION_TICKER = "usersettings.audio.repetition_ticker_enabled"
        private const val KEY_VOICE_FEEDBACK = "usersettings.audio.voice_feedback_enabled"
        private const val KEY_SOUND_EFFECTS = "usersettings.audio.sound_effects_enabled"
    }
}
