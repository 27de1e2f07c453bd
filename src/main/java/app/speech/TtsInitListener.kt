/*
 * Handles the TextToSpeech init status: on ERROR it clears the shared ActivityAudioPlayer engine,
 * otherwise it runs the supplied callback.
 */
package app.speech

import android.speech.tts.TextToSpeech

import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer

class TtsInitListener(private val onSpeechInitialized: () -> Unit) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.ERROR) {
            ActivityAudioPlayer.textToSpeech = null
        } else {
            onSpeechInitialized()
        }
    }
}
