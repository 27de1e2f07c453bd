/*
 * Plays a rest item by counting down once per second. Each tick lowers the item's remaining rest
 * seconds, may play an audio countdown tick, and posts the item to the player bus. When the
 * countdown completes, the finished listener is told. currentPlaylistItem is lateinit, so it must
 * be set before ticks arrive.
 */
package velrato.android.ui.activity.domain.activityplayer

import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import javax.inject.Inject

/**
 * The player for a rest item
 */
class ActivityRestPlayer @Inject constructor() : ActivityPlayer {
    var listener: ActivityPlayer.OnActivityFinishedListener? = null

    override var onFinishedListener: ActivityPlayer.OnActivityFinishedListener?
        get() = listener
        set(value) {
            listener = value
        }
    lateinit var currentPlaylistItem: ActivityRestPlaylistItem
    @Inject lateinit var audioPlayer: ActivityAudioPlayer
    @Inject lateinit var playerBus: ActivityPlayerBus

    val countdown: Countdown = Countdown(Interval.SECONDS, CountdownListener())

    /**
     * Resets the countdown and clears the listener, so a finished listener has to be assigned
     * after start to be called on completion.
     */
    override fun start() {
        countdown.reset()
        listener = null
    }

    override fun stop() {
        countdown.reset()
    }

    inner class CountdownListener : Countdown.Listener {
        /**
         * timeSpent is not used; each tick takes one second off initialRestSeconds, never going
         * below zero.
         */
        override fun onTick(timeSpent: Int) {
            // 1. Decrement the time left
            currentPlaylistItem.initialRestSeconds = Math.max(0, currentPlaylistItem.initialRestSeconds - 1)
            val timeLeft = currentPlaylistItem.initialRestSeconds

            // 2. Call audio player
            if (!currentPlaylistItem.activityInfo.definition.isSilent() &&
                    timeLeft > 0 &&
                    !audioPlayer.isRestAnnouncementScheduled(timeLeft) &&
                    !audioPlayer.isCountdownScheduled(timeLeft)
            ) {
                // A tick sounds only in the last five seconds, and only when no rest announcement
                // or countdown is already scheduled for that second.
                if (timeLeft in 1..5) {
                    audioPlayer.playCountdownTick()
                }
            }

            // 3. Propagate change to event bus
            playerBus.sendRestItem(currentPlaylistItem)
        }

        override fun onComplete() {
            listener?.onActivityFinished()
        }
    }
}
