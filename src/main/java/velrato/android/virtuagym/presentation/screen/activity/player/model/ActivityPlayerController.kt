/*
 * Drives a workout playlist by choosing one of four injected players from the current item's type,
 * then starting that player's countdown and audio. playCurrentItem selects the player, hands it
 * the item, publishes the item on the bus and starts timing. advancePlaylist marks the item done,
 * moves to the next playable item, and either announces the transition or signals the end.
 * playlist must be assigned before either call.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.model

import android.util.Pair
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayer
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylist
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlayer
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlayerPlayClosure
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.CardioActivityPlayer
import velrato.android.ui.activity.domain.activityplayer.CardioActivityPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.StrengthActivityPlaylistItem
import velrato.android.ui.activity.domain.activityplayer.StrengthRepSetActivityPlayer
import velrato.android.ui.activity.domain.activityplayer.StrengthTimeSetActivityPlayer
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import javax.inject.Inject

class ActivityPlayerController @Inject constructor() {

    @Inject
    lateinit var strengthRepSetActivityPlayer: StrengthRepSetActivityPlayer

    @Inject
    lateinit var strengthTimeSetActivityPlayer: StrengthTimeSetActivityPlayer

    @Inject
    lateinit var cardioActivityPlayer: CardioActivityPlayer

    @Inject
    lateinit var activityRestPlayer: ActivityRestPlayer

    @Inject
    lateinit var audioPlayer: ActivityAudioPlayer

    @Inject
    lateinit var playerBus: ActivityPlayerBus

    lateinit var playlist: ActivityPlaylist

    /**
     * Only selectPlayer changes this, and it stays null until the first item is selected.
     */
    var currentPlayer: ActivityPlayer? = null
        private set

    var playing = false

    /**
     * This moves to the next item but does not start it. It only selects the new player, so the
     * caller still has to invoke playCurrentItem. Audio is stopped first so the finished item's
     * sound does not carry on.
     */
    fun advancePlaylist() {
        playing = false
        audioPlayer.stopAudio()
        val currentPlaylistItem = playlist.currentItem
        currentPlaylistItem.done = true
        if (playlist.moveToNextPlayableItem()) {
            // Inside this block, it is the finished item and the shadowing currentPlaylistItem is
            // the new one, so the pair is emitted as (previous, next).
            currentPlaylistItem.let {
                val currentPlaylistItem = playlist.currentItem
                selectPlayer(currentPlaylistItem)
                ActivityPlayerBus.sEndOfPlaylistItemObservable.onNext(Pair(it, currentPlaylistItem))
            }
        } else {
            // No playable item remains, so the finish subject fires with null as its payload.
            ActivityPlayerBus.finishSubject.onNext(null)
        }
    }

    fun playCurrentItem() {
        val currentPlaylistItem = playlist.currentItem
        selectPlayer(currentPlaylistItem)
        // Each branch casts the item to the type its player expects. These casts rely on
        // selectPlayer having picked the player from that same item type.
        currentPlayer?.let {
            when (it) {
                is StrengthRepSetActivityPlayer -> {
                    currentPlaylistItem as StrengthActivityPlaylistItem
                    it.currentPlaylistItem = currentPlaylistItem
                    ActivityPlayerBus.indexSubject.onNext(it.currentPlaylistItem.setIndex)
                    it.playerBus.sendStrengthItem(it.currentPlaylistItem)
                    it.startCountdown()
                    it.audioPlayer.playAnnouncement()
                }
                is StrengthTimeSetActivityPlayer -> {
                    currentPlaylistItem as StrengthActivityPlaylistItem
                    it.currentPlaylistItem = currentPlaylistItem
                    // For timed sets, reps holds seconds, so 30 gives a 30000 ms countdown.
                    val repDuration = it.currentPlaylistItem.reps * 1000
                    ActivityPlayerBus.indexSubject.onNext(it.currentPlaylistItem.setIndex)
                    it.playerBus.sendStrengthItem(it.currentPlaylistItem)
                    it.countdown.remaining = repDuration
                    it.countdown.start()
                }
                is CardioActivityPlayer -> {
                    currentPlaylistItem as CardioActivityPlaylistItem
                    it.currentPlaylistItem = currentPlaylistItem
                    it.playerBus.sendCardioItem(currentPlaylistItem)
                    // The cardio duration is converted to milliseconds, so 90 seconds becomes
                    // 90000.
                    val playDuration = (currentPlaylistItem.duration.totalSeconds * 1000).toInt()
                    it.countdown.remaining = playDuration
                    it.countdown.start()
                    it.audioPlayer.playAnnouncement()
                }
                is ActivityRestPlayer -> {
                    currentPlaylistItem as ActivityRestPlaylistItem
                    it.currentPlaylistItem = currentPlaylistItem
                    it.playerBus.sendRestItem(it.currentPlaylistItem)
                    // The rest countdown starts from initialRestSeconds, so 45 becomes 45000 ms.
                    // The closure hands both the item and the player to the rest announcement.
                    it.countdown.remaining = it.currentPlaylistItem.initialRestSeconds * 1000
                    it.countdown.start()
                    it.audioPlayer.playRestAnnouncement(ActivityRestPlayerPlayClosure(currentPlaylistItem, it))
                }
            }
        }
        playing = true
    }

    /**
     * This stops only the current player. Unlike advancePlaylist, it leaves the audio player and
     * the playlist position untouched.
     */
    fun stopPlayback() {
        playing = false
        currentPlayer?.stop()
    }

    fun selectPlayer(playlistItem: ActivityPlaylistItem?) {
        currentPlayer?.start()

        when (playlistItem) {
            is StrengthActivityPlaylistItem -> {
                // The item's activity must be non-null here. Its set type decides between the
                // rep-counted and the timed strength player.
                when (playlistItem.activityInfo.activity!!.setType) {
                    SetType.REPS -> {
                        currentPlayer = strengthRepSetActivityPlayer
                    }
                    SetType.SECONDS -> {
                        currentPlayer = strengthTimeSetActivityPlayer
                    }
                    else -> {
                    }
                }
            }
            is CardioActivityPlaylistItem -> {
                currentPlayer = cardioActivityPlayer
            }
            is ActivityRestPlaylistItem -> {
                // A new listener is set on each rest selection, so a finished rest advances the
                // playlist by itself, without the caller stepping in.
                activityRestPlayer.listener = object : ActivityPlayer.OnActivityFinishedListener {
                    override fun onActivityFinished() {
                        advancePlaylist()
                    }
                }
                currentPlayer = activityRestPlayer
            }
        }
    }
}
