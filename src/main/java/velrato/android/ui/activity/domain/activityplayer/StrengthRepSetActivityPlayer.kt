/*
 * Counts reps by restarting a tenth-of-a-second countdown once per rep, so each rep lasts
 * activityInfo.defaultDuration. Each completion takes one rep off currentPlaylistItem, publishes
 * the item, then either gives audio feedback and restarts the countdown, or calls
 * onFinishedListener when no reps remain. start() only resets the countdown and clears the
 * listener, and startCountdown() begins counting.
 */
package velrato.android.ui.activity.domain.activityplayer

import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Encapsulates logic related to current active strength activity countdown.
 */
class StrengthRepSetActivityPlayer @Inject constructor() : ActivityPlayer {

    @Inject
    lateinit var audioPlayer: ActivityAudioPlayer
    @Inject
    lateinit var playerBus: ActivityPlayerBus

    final override var onFinishedListener: ActivityPlayer.OnActivityFinishedListener? = null

    override fun stop() {
        countdown.reset()
    }

    lateinit var currentPlaylistItem: StrengthActivityPlaylistItem

    private val countdown: Countdown = Countdown(Interval.TENTH_OF_A_SECOND, CountdownListener())

    /**
     * The countdown is not started here. The caller must set currentPlaylistItem and call
     * startCountdown().
     */
    override fun start() {
        countdown.reset()
        onFinishedListener = null
    }

    fun startCountdown() {
        // The remaining time is reloaded for every rep, so each rep gets the full default
        // duration.
        countdown.remaining = currentPlaylistItem.activityInfo.defaultDuration
        countdown.start()
    }

    inner class CountdownListener : Countdown.Listener {
        override fun onTick(remainingInMillis: Int) {
            /* reps are counted when the countdown completes, ticks are not used */
        }

        override fun onComplete() {
            // first, update reps amount
            with(currentPlaylistItem) {
                // Reps never go below zero. An item that starts at 0 is still published once and
                // then finishes.
                if (reps > 0) {
                    reps--
                }
            }
            // The item is published before any audio or restart, so observers see the decremented
            // count. For example, 11 reps becomes 10 here.
            playerBus.sendStrengthItem(currentPlaylistItem)

            if (currentPlaylistItem.reps > 0) {
                with(currentPlaylistItem) {
                    val amount = reps
                    val resources = audioPlayer.resources
                    // A phrase is chosen only for amounts in REPS_TO_ANNOUNCE or multiples of 10.
                    // With 10 left, a random reps_to_go option is used with its "%d" replaced by
                    // "10".
                    val message = when {
                        (ActivityAudioPlayer.REPS_TO_ANNOUNCE.contains(amount) || amount % 10 == 0)
                            && amount > 0 -> {
                            when (amount) {
                                1 -> {
                                    // One rep left uses the fixed last-rep phrase instead of a
                                    // random option.
                                    resources.getString(R.string.reps_to_go_last_rep)
                                }
                                else -> {
                                    resources.getStringArray(R.array.reps_to_go_options).random()
                                        .replace("%d", amount.toString())
                                }
                            }
                        }
                        else -> {
                            null
                        }
                    }

                    // A null message and a false result from speak both count as not played.
                    val messagePlayed = message?.let { repeatsLeft ->
                        audioPlayer.speak(repeatsLeft)
                    } ?: false

                    if (!messagePlayed) {
                        // amountReachedMaxHr holds announceNumber's result. For one rep left the
                        // number is not announced, so the flow falls through to the rep sound.
                        val amountReachedMaxHr = when (amount) {
                            1 -> false
                            else -> audioPlayer.announceNumber(amount.toLong())
                        }

                        // The generic sound plays only when nothing was voiced and the activity
                        // has no external heart rate source.
                        if (!amountReachedMaxHr &&
                            !currentPlaylistItem.activityInfo.hasExternalHeartRate()
                        ) {
                            // play generic rep sound
                            audioPlayer.playRepSound()
                        }
                    }
                }
                startCountdown()
            } else {
                // Reached once reps hit zero. The countdown is not restarted.
                onFinishedListener?.onActivityFinished()
            }
        }
    }
}
