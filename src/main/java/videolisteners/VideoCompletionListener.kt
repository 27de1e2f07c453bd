/*
 * Handles the end of media playback for one of two owners, picked by constructor. For a
 * HackedVideoView it records the completed state and notifies the view's own completion listener;
 * for a MyCoachSelectorView it clears the videoPlaying flag.
 */
package videolisteners

import android.media.MediaPlayer
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView

 class VideoCompletionListener private constructor(variant: Int, owner: Any) : MediaPlayer.OnCompletionListener {
    @JvmField
    val `owner`: Any
    @JvmField
    val variant: Int


    override fun onCompletion(mediaPlayer: MediaPlayer) {
        when (this.variant) {
            0 -> {
                val hackedVideoView: HackedVideoView = this.owner as HackedVideoView
                // Both states are set before the client listener runs, so that listener already
                // sees the view as completed.
                hackedVideoView.currentState = HackedVideoView.STATE_PLAYBACK_COMPLETED
                hackedVideoView.targetState = HackedVideoView.STATE_PLAYBACK_COMPLETED
                val listener: MediaPlayer.OnCompletionListener? = hackedVideoView.onCompletionListener
                if (listener != null) {
                    // The view's own player is passed on rather than the callback argument.
                    listener.onCompletion(hackedVideoView.mediaPlayer)
                }
            }
            else -> {
                val myCoachSelectorView: MyCoachSelectorView = this.owner as MyCoachSelectorView
                myCoachSelectorView.videoPlaying = false
            }
        }
    }

    constructor(`owner`: HackedVideoView) : this(0, owner)

    constructor(`owner`: MyCoachSelectorView) : this(1, owner)

    init {
        this.variant = variant
        this.`owner` = owner
    }
}
