/*
 * Runs a cardio item's countdown one second at a time. Each tick turns the remaining milliseconds
 * into a Duration, may voice the seconds left, stores that Duration on currentPlaylistItem and
 * publishes the item on the bus. Completion calls onFinishedListener. start() and stop() both
 * reset the countdown, and start() also clears the listener, so any listener must be set after
 * start().
 */
package velrato.android.ui.activity.domain.activityplayer

import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.common.domain.conversion.Duration
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CardioActivityPlayer @Inject constructor() : ActivityPlayer {

    @Inject
    lateinit var audioPlayer: ActivityAudioPlayer
    @Inject
    lateinit var playerBus: ActivityPlayerBus

    override var onFinishedListener: ActivityPlayer.OnActivityFinishedListener? = null

    override fun stop() {
        countdown.reset()
    }

    /**
     * The listener is an inner class, so every tick reads this player's currentPlaylistItem,
     * audioPlayer and playerBus.
     */
    val countdown = Countdown(Interval.SECONDS, CountdownListener())

    /**
     * Must be assigned before the first tick, because reading an unset lateinit property throws.
     */
    lateinit var currentPlaylistItem: CardioActivityPlaylistItem

    override fun start() {
        countdown.reset()
        onFinishedListener = null
    }

    inner class CountdownListener : Countdown.Listener {
        override fun onTick(remainingInMillis: Int) {
            val duration = Duration(
                remainingInMillis.toLong(),
                TimeUnit.MILLISECONDS
            )
            val totalSeconds = duration.totalSeconds

            // Spoken countdown is skipped when the activity has an external heart rate source.
            if (!currentPlaylistItem.activityInfo.hasExternalHeartRate()) {
                // Zero seconds is never voiced. If playCountdownSound returns false, the number is
                // announced instead.
                if (totalSeconds > 0) {
                    if (!audioPlayer.playCountdownSound(totalSeconds)) {
                        audioPlayer.announceNumber(totalSeconds.toLong())
                    }
                }
            }

            // update the remaining duration of the current item and publish it
            currentPlaylistItem.apply { this.duration = duration }.run { playerBus.sendCardioItem(this) }
        }

        override fun onComplete() {
            onFinishedListener?.onActivityFinished()
        }
    }
}
