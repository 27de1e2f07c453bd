/*
 * Routes MediaPlayer errors to one of two owners by kind: 0 hands the component and error codes to
 * VideoDisplayComponent.b and returns its result, and 1 logs the codes and puts a HackedVideoView
 * into the error state.
 */
package app.dispatch

import android.media.MediaPlayer
import com.brightcove.player.display.VideoDisplayComponent
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

// Error listener shared by two owners; kind tells which constructor was used.
class VideoErrorListener private constructor(val kind: Int, val target: Any) :
    MediaPlayer.OnErrorListener {
    constructor(displayComponent: VideoDisplayComponent) : this(0, displayComponent)
    constructor(videoView: HackedVideoView) : this(1, videoView)

    override fun onError(
        mediaPlayer: MediaPlayer,
        i: Int,
        i2: Int
    ): Boolean {
        return when (kind) {
            0 -> {
                VideoDisplayComponent.b(
                    target as VideoDisplayComponent,
                    mediaPlayer,
                    i,
                    i2
                )
            }
            else -> {
                target as HackedVideoView
                Logger.logWithTag("Error: $i,$i2", null)
                // Target and current state are both set, so the requested and actual states agree.
                target.targetState = HackedVideoView.STATE_ERROR
                target.currentState = HackedVideoView.STATE_ERROR
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // its completion listener.
                true
            }
        }
    }
}
