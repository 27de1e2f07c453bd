/*
 * Connects the surface lifecycle to the HackedVideoView. Creating the surface stores the holder
 * and opens the video, and a size change records the new dimensions and may resume playback.
 * Destroying the surface clears the holder and releases the player.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view

import android.view.SurfaceHolder

class HackedVideoViewSurfaceHolderCallbackClosure(private val hackedVideoView: HackedVideoView) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        hackedVideoView.surfaceWidth = width
        hackedVideoView.surfaceHeight = height
        // Playback resumes only when a player exists and the view is already in STATE_PLAYING; any
        // other state leaves the player as it is.
        val isValidState = hackedVideoView.currentState == HackedVideoView.STATE_PLAYING
        val hasValidSize = hackedVideoView.surfaceWidth == width && hackedVideoView.surfaceHeight == height
        if (hackedVideoView.mediaPlayer != null && isValidState && hasValidSize) {
            // A nonzero seekWhenPrepared is a pending position and is applied before start; zero
            // skips the seek.
            if (hackedVideoView.seekWhenPrepared != 0) {
                hackedVideoView.seekTo(hackedVideoView.seekWhenPrepared)
            }
            hackedVideoView.start()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        hackedVideoView.surfaceHolder = holder
        hackedVideoView.openVideo()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The surface is gone, so drop the holder and release the player.
        hackedVideoView.surfaceHolder = null
        hackedVideoView.release(true)
    }

}
