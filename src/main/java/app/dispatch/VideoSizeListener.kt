/*
 * Routes MediaPlayer video-size changes by kind: 0 hands the component and sizes to
 * VideoDisplayComponent.a, and 1 copies the player's dimensions into a HackedVideoView and resizes
 * its surface.
 */
package app.dispatch

import android.media.MediaPlayer
import com.brightcove.player.display.VideoDisplayComponent
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

// Video size listener shared by two owners; kind tells which constructor was used.
class VideoSizeListener private constructor(val kind: Int, val target: Any) :
    MediaPlayer.OnVideoSizeChangedListener {
    constructor(displayComponent: VideoDisplayComponent) : this(0, displayComponent)
    constructor(videoView: HackedVideoView) : this(1, videoView)

    override fun onVideoSizeChanged(
        mediaPlayer: MediaPlayer,
        i: Int,
        i2: Int
    ) {
        when (kind) {
            0 -> {
                VideoDisplayComponent.a(
                    target as VideoDisplayComponent,
                    mediaPlayer,
                    i,
                    i2
                )
            }
            else -> {
                target as HackedVideoView
                target.apply {
                    // Sizes are read from mediaPlayer rather than from the i and i2 arguments.
                    videoWidth = mediaPlayer.videoWidth
                    videoHeight = mediaPlayer.videoHeight
                    // A zero width or height, as when no video size is known yet, still updates
                    // the fields but skips resizing; a 640x360 video sets the surface holder to
                    // 640x360 and requests a new layout.
                    if (videoWidth != 0 && videoHeight != 0) {
                        holder.setFixedSize(videoWidth, videoHeight)
                        requestLayout()
                    }
                }
            }
        }
    }
}
