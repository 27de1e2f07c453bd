/*
 * Reacts to a MediaPlayer finishing preparation for one of two owners, picked by constructor. For
 * an ActivityVideoView, the presenter gets its flags updated and then either plays or shows its
 * initial state. A HackedVideoView records its prepared state and capabilities, notifies its
 * client listener, applies a pending seek and starts playback if the target state asks for it.
 */
package videolisteners

import android.media.MediaPlayer
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

 class VideoPreparedListener private constructor(variant: Int, owner: Any) : MediaPlayer.OnPreparedListener {
    @JvmField
    val `owner`: Any
    @JvmField
    val variant: Int


    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when (this.variant) {
            0 -> {
                val videoView: ActivityVideoView = this.owner as ActivityVideoView
                mediaPlayer.setLooping(true)
                val presenter = videoView.presenter
                presenter.log("onVideoPrepared")
                // The flags are set before deciding, as for a prepared YouTube player, so the
                // presenter sees a prepared video whose playback has not started.
                presenter.isVideoPrepared = true
                presenter.isPlaybackStarted = false
                // Playback starts at once only when a still exists and the presenter reports the
                // video as playable; otherwise the initial state is shown.
                if (presenter.hasStill && presenter.isPlayable()) {
                    // With the video prepared, play2DVideo takes its prepared-video branch.
                    presenter.play2DVideo()
                }
                else {
                    presenter.showInitialState()
                }
            }
            else -> {
                val hackedVideoView: HackedVideoView = this.owner as HackedVideoView
                hackedVideoView.currentState = HackedVideoView.STATE_PREPARED
                val duration: Int = mediaPlayer.getDuration()
                // MediaPlayer reports -1 when the duration is unknown, and in that case no
                // completion callback is started.
                if (duration != -1) {
                    hackedVideoView.startVideoCompletionCallback(duration)
                }
                hackedVideoView.canPause = true
                hackedVideoView.canSeekBackward = true
                hackedVideoView.canSeekForward = true
                // The client listener runs before the video size is read and before a pending seek
                // is applied.
                val listener: MediaPlayer.OnPreparedListener? = hackedVideoView.preparedListener
                if (listener != null) {
                    listener.onPrepared(hackedVideoView.mediaPlayer)
                }
                hackedVideoView.videoWidth = mediaPlayer.getVideoWidth()
                hackedVideoView.videoHeight = mediaPlayer.getVideoHeight()
                val seekWhenPrepared: Int = hackedVideoView.seekWhenPrepared
                // A pending position of 0 means there is no seek.
                if (seekWhenPrepared != 0) {
                    hackedVideoView.seekTo(seekWhenPrepared)
                }
                if (hackedVideoView.videoWidth != 0 && hackedVideoView.videoHeight != 0) {
                    hackedVideoView.getHolder().setFixedSize(hackedVideoView.videoWidth, hackedVideoView.videoHeight)
                    // Playback starts here only when the surface already matches the video size,
                    // e.g. a 1280x720 surface for a 1280x720 video; otherwise nothing starts in
                    // this method.
                    if (hackedVideoView.surfaceWidth == hackedVideoView.videoWidth && hackedVideoView.surfaceHeight == hackedVideoView.videoHeight) {
                        if (hackedVideoView.targetState == HackedVideoView.STATE_PLAYING) {
                            hackedVideoView.start()
                        }
                        else if (!hackedVideoView.isPlaying() && seekWhenPrepared == 0) {
                            hackedVideoView.getCurrentPosition()
                        }
                    }
                }
                else if (hackedVideoView.targetState == HackedVideoView.STATE_PLAYING) {
                    // For a video of unknown size (0 width or height), the surface check is
                    // skipped and playback starts when playing is the target.
                    hackedVideoView.start()
                }
            }
        }
    }

    constructor(`owner`: ActivityVideoView) : this(0, owner)

    constructor(`owner`: HackedVideoView) : this(1, owner)

    init {
        this.variant = variant
        this.owner = owner
    }
}
