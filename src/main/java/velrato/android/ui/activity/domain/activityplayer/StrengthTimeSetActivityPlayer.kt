/*
 * Runs a timed strength set by decrementing reps once per countdown tick, so reps acts as the
 * seconds left. Each tick may voice the new value and publishes the item. Completion calls
 * onFinishedListener. start() and stop() only reset the countdown, and start() clears the
 * listener.
 */
package velrato.android.ui.activity.domain.activityplayer

import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import javax.inject.Inject

/**
 * Encapsulates logic related to current active strength activity countdown.
 */
class StrengthTimeSetActivityPlayer @Inject constructor() : ActivityPlayer {

    @Inject
    lateinit var audioPlayer: ActivityAudioPlayer
    @Inject
    lateinit var playerBus: ActivityPlayerBus

    final override var onFinishedListener: ActivityPlayer.OnActivityFinishedListener? = null

    override fun stop() {
        countdown.reset()
    }

    lateinit var currentPlaylistItem: StrengthActivityPlaylistItem

    val countdown: Countdown = Countdown(Interval.SECONDS, CountdownListener())

    /**
     * Clears onFinishedListener, so any listener must be set after this call.
     */
    override fun start() {
        countdown.reset()
        onFinishedListener = null
    }

    inner class CountdownListener : Countdown.Listener {
        override fun onTick(remainingInMillis: Int) {
            // The tick's remaining milliseconds are ignored. For example, 5 reps becomes 4 on one
            // tick and 4 is voiced. At 0 the value stays 0.
            var amount = currentPlaylistItem.reps
            if (amount > 0) {
                amount--
            }
            currentPlaylistItem.reps = amount

            // Voicing is skipped for activities with an external heart rate source. Zero is never
            // voiced.
            if (!currentPlaylistItem.activityInfo.hasExternalHeartRate()) {
                if (amount > 0) {
                    if (!audioPlayer.playCountdownSound(amount)) {
                        audioPlayer.announceNumber(amount.toLong())
                    }
                }
            }

            // The item is published on every tick, including ticks where the value stays at 0.
            playerBus.sendStrengthItem(currentPlaylistItem)
        }

        override fun onComplete() {
            onFinishedListener?.onActivityFinished()
        }
    }
}
