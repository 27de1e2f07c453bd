package velrato.android.virtuagym.presentation.screen.video

import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import app.video.callbacks.AudioFocusListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * An ExoPlayer that asks for audio focus before it starts playing and gives it up when it is
 * paused; focus changes from other apps reach [AudioFocusListener], which pauses, ducks or resumes
 * the wrapped [player]. Everything else is passed straight to the wrapped player.
 */
class AudioFocusWrapper(
    private val audioAttributes: AudioAttributesCompat,
    private val audioManager: AudioManager,
    val player: SimpleExoPlayer
) : ExoPlayer by player {

    /**
     * Set on a transient focus loss when playback was running, so the next focus gain resumes it.
     */
    var hasAudioFocus = false

    private val audioFocusListener = AudioFocusListener(this)

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            requestAudioFocus()
        } else {
            abandonAudioFocusRequest()
        }
        player.playWhenReady = playWhenReady
    }

    /**
     * Called when focus is lost for good: playback stops and the focus request is given up.
     */
    fun abandonAudioFocus() {
        player.playWhenReady = false
        abandonAudioFocusRequest()
    }

    @Suppress("DEPRECATION")
    private fun requestAudioFocus() {
        // Without focus the player still plays when asked; only focus changes are not reported.
        audioManager.requestAudioFocus(
            audioFocusListener,
            audioAttributes.legacyStreamType,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    @Suppress("DEPRECATION")
    private fun abandonAudioFocusRequest() {
        audioManager.abandonAudioFocus(audioFocusListener)
    }
}
