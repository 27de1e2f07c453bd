/*
 * Handles MediaPlayer info events for one of two owners, picked by constructor. For an
 * ActivityVideoView it acts only on rendering start, and for a HackedVideoView it forwards every
 * event to the view's client listener.
 */
package videolisteners

import android.media.MediaPlayer
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

 class VideoInfoListener private constructor(variant: Int, owner: Any) : MediaPlayer.OnInfoListener {
    @JvmField
    val `owner`: Any
    @JvmField
    val variant: Int


    override fun onInfo(mediaPlayer: MediaPlayer, `arg`: Int, extra: Int): Boolean {
        when (this.variant) {
            0 -> {
                val videoView: ActivityVideoView = this.`owner` as ActivityVideoView
                // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                if (`arg` == 3) {
                    // Once frames render, the video loops and the still image gives way: it is
                    // faded out when the presenter has one and hidden otherwise, and then the
                    // overlay fades too.
                    mediaPlayer.setLooping(true)
                    val presenter = videoView.presenter
                    presenter.log("onVideoRenderingStarted")
                    if (presenter.hasStill) {
                        presenter.view.fadeOutStill()
                    }
                    else {
                        presenter.view.hideStill()
                    }
                    presenter.view.fadeOutVideoOverlay()
                    return true
                }
                // Other info codes are reported as not handled.
                return false
            }
            else -> {
                val hackedVideoView: HackedVideoView = this.`owner` as HackedVideoView
                val listener: MediaPlayer.OnInfoListener? = hackedVideoView.infoListener
                if (listener != null) {
                    listener.onInfo(mediaPlayer, `arg`, extra)
                }
                // Returns true whether or not a client listener exists, and whatever that listener
                // returned.
                return true
            }
        }
    }

    constructor(`owner`: ActivityVideoView) : this(0, owner)

    constructor(`owner`: HackedVideoView) : this(1, owner)

    init {
        this.variant = variant
        this.`owner` = owner
    }
}
