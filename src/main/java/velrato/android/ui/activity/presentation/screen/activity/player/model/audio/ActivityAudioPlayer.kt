package velrato.android.ui.activity.presentation.screen.activity.player.model.audio

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.speech.tts.TextToSpeech
import app.speech.TtsInitListener
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import java.io.IOException
import javax.inject.Inject

/**
 * Speaks the announcements of the activity player (numbers, rest, countdowns) with the text to
 * speech engine and plays the short signal sounds (ticks, rep beeps) with a tone generator.
 */
class ActivityAudioPlayer @Inject constructor() {

    @Inject lateinit var audioPreferences: AudioPreferences
    @Inject lateinit var assetManager: AssetManager
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var activity: Activity
    @Inject lateinit var durationFormatter: DurationFormatter

    /** The resources of the screen the player runs in, for the spoken texts. */
    val resources: Resources
        get() = activity.resources

    private var toneGenerator: ToneGenerator? = null

    /** The screen the player runs in. */
    val context: Context
        get() = activity

    /** Plays the sound files kept in the app's assets, such as the celebration sound. */
    val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    /** Seconds left at which an announcement (rest or countdown) is being spoken; ticks skip them. */
    private var restAnnouncementAt: Int = NOT_SCHEDULED
    private var countdownAt: Int = NOT_SCHEDULED
    private var paused = false

    /** Starts the text to speech engine (once per process) and the tone generator. */
    fun prepare() {
        if (textToSpeech == null) {
            textToSpeech = TextToSpeech(activity.applicationContext, TtsInitListener { Logger.logWithDefaultTag("Text to speech ready") })
        }
        if (toneGenerator == null) {
            toneGenerator = try {
                ToneGenerator(AudioManager.STREAM_MUSIC, TONE_VOLUME)
            } catch (e: RuntimeException) {
                Logger.recordThrowable(e)
                null
            }
        }
        paused = false
    }

    /** Queues [text] for speaking; false when paused or the speech engine is not available. */
    fun speak(text: String): Boolean {
        if (paused || !audioPreferences.resolveVoiceFeedbackEnabled()) return false
        return textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, text.hashCode().toString()) == TextToSpeech.SUCCESS
    }

    fun announceNumber(number: Long): Boolean {
        return speak(number.toString())
    }

    /** Announces the rest and what comes after it, e.g. "30 seconds rest, next: Plank for 1 minute". */
    fun announceRest(restSeconds: Int, nextActivityName: String, nextDuration: Duration) {
        restAnnouncementAt = restSeconds
        val duration = durationFormatter.format(nextDuration, DurationFormatter.DurationFormat.NORMAL)
        speak(resources.getString(R.string.rest_intro, restSeconds.toString(), nextActivityName, duration))
    }

    /**
     * Plays the countdown signal for the last seconds; returns false when [secondsLeft] is not one
     * of them, so the caller can announce the number instead.
     */
    fun playCountdownSound(secondsLeft: Int): Boolean {
        if (secondsLeft in 1..COUNTDOWN_SECONDS) {
            countdownAt = secondsLeft
            playTone(ToneGenerator.TONE_PROP_BEEP, SHORT_TONE_MS)
            return true
        }
        return false
    }

    fun playCountdown(secondsLeft: Long) {
        if (secondsLeft in 1..COUNTDOWN_SECONDS.toLong()) {
            playTone(ToneGenerator.TONE_PROP_BEEP, SHORT_TONE_MS)
        } else if (secondsLeft > 0) {
            announceNumber(secondsLeft)
        }
    }

    fun playCountdownStep(text: String) {
        speak(text)
    }

    fun playCountdownTick() {
        playTone(ToneGenerator.TONE_PROP_BEEP, SHORT_TONE_MS)
    }

    fun onCountdownFinished() {
        countdownAt = NOT_SCHEDULED
        playTone(ToneGenerator.TONE_PROP_BEEP2, LONG_TONE_MS)
    }

    fun playRepSound() {
        if (!audioPreferences.resolveRepetitionTickerEnabled()) return
        playTone(ToneGenerator.TONE_PROP_ACK, SHORT_TONE_MS)
    }

    fun playFinished() {
        playTone(ToneGenerator.TONE_PROP_BEEP2, LONG_TONE_MS)
    }

    fun onActivityFinished() {
        restAnnouncementAt = NOT_SCHEDULED
        countdownAt = NOT_SCHEDULED
        playTone(ToneGenerator.TONE_PROP_BEEP2, LONG_TONE_MS)
    }

    /** Plays the signal that announces the start of an activity. */
    fun playAnnouncement() {
        playTone(ToneGenerator.TONE_PROP_PROMPT, LONG_TONE_MS)
    }

    /** Runs the rest announcement (it speaks through this player). */
    fun playRestAnnouncement(announcement: () -> Unit) {
        if (!paused) {
            announcement()
        }
    }

    fun isRestAnnouncementScheduled(secondsLeft: Int): Boolean = restAnnouncementAt == secondsLeft

    fun isCountdownScheduled(secondsLeft: Int): Boolean = countdownAt == secondsLeft

    /**
     * Plays the asset file at [assetPath] on [player] from its start, replacing whatever the
     * player had loaded. A file that cannot be read is recorded and nothing is played.
     */
    fun playAsset(player: MediaPlayer, assetPath: String) {
        try {
            assetManager.openFd(assetPath).use { descriptor ->
                player.reset()
                player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            player.prepare()
            player.start()
        } catch (e: IOException) {
            Logger.recordThrowable(e)
        }
    }

    /** Stops what is being spoken or played. */
    fun stopAudio() {
        textToSpeech?.stop()
        toneGenerator?.stopTone()
    }

    fun reset() {
        stopAudio()
        restAnnouncementAt = NOT_SCHEDULED
        countdownAt = NOT_SCHEDULED
        paused = false
    }

    fun stop() {
        reset()
        toneGenerator?.release()
        toneGenerator = null
    }

    fun pause() {
        paused = true
        stopAudio()
    }

    fun resume() {
        paused = false
    }

    private fun playTone(tone: Int, durationMs: Int) {
        if (paused || !audioPreferences.resolveSoundEffectsEnabled()) return
        toneGenerator?.startTone(tone, durationMs)
    }

    companion object {
        /** One engine is shared by all players; it is cleared when it fails to start. */
        @JvmStatic
        var textToSpeech: TextToSpeech? = null

        /** Reps left that are always announced (besides the multiples of ten). */
        @JvmField
        val REPS_TO_ANNOUNCE = listOf(1, 2, 3, 5)

        private const val NOT_SCHEDULED = -1
        private const val COUNTDOWN_SECONDS = 3
        private const val TONE_VOLUME = 80
        private const val SHORT_TONE_MS = 150
        private const val LONG_TONE_MS = 400
    }
}
