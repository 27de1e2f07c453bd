/*
 * Reacts to audio focus changes for the wrapper's player, using hasAudioFocus to remember whether
 * playback was running before a transient loss.
 */
package app.video.callbacks

import android.media.AudioManager
import velrato.android.virtuagym.presentation.screen.video.AudioFocusWrapper

class AudioFocusListener(val wrapper: AudioFocusWrapper) : AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Resumes at full volume if a transient loss paused playback or if the player is
                // still set to play after ducking, then clears the flag either way.
                if (wrapper.hasAudioFocus || wrapper.player.playWhenReady) {
                    wrapper.player.playWhenReady = true
                    wrapper.player.volume = 1.0f
                }
                wrapper.hasAudioFocus = false
            }
            AudioManager.AUDIOFOCUS_LOSS -> wrapper.abandonAudioFocus()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                wrapper.hasAudioFocus = wrapper.player.playWhenReady
                wrapper.player.playWhenReady = false
            }
            // Ducking lowers the volume to 0.2 only while playing, and the next gain restores 1.0.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (wrapper.player.playWhenReady) {
                wrapper.player.volume = 0.2f
            }
        }
    }
}
