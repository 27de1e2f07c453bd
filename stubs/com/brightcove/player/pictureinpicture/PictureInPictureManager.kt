// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.pictureinpicture

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.util.Rational
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

/**
 * Puts the registered activity into picture-in-picture when the user leaves it (if enabled) and
 * tells its player when picture-in-picture starts or ends.
 */
class PictureInPictureManager private constructor() {

    private var activity: Activity? = null
    private var videoView: BaseVideoView? = null
    private var closedCaptionsEnabled = false
    private var onUserLeaveEnabled = true
    private var aspectRatio: Rational? = null

    fun registerActivity(activity: Activity, videoView: BaseVideoView) {
        this.activity = activity
        this.videoView = videoView
    }

    fun unregisterActivity(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            videoView = null
        }
    }

    fun setClosedCaptionsEnabled(enabled: Boolean): PictureInPictureManager = apply { closedCaptionsEnabled = enabled }

    fun setOnUserLeaveEnabled(enabled: Boolean): PictureInPictureManager = apply { onUserLeaveEnabled = enabled }

    fun setAspectRatio(ratio: Rational): PictureInPictureManager = apply { aspectRatio = ratio }

    fun onUserLeaveHint() {
        if (onUserLeaveEnabled) enterPictureInPictureMode()
    }

    fun enterPictureInPictureMode() {
        val host = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val builder = PictureInPictureParams.Builder()
            aspectRatio?.let { builder.setAspectRatio(it) }
            host.enterPictureInPictureMode(builder.build())
        }
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        videoView?.eventEmitter?.emit(
            if (isInPictureInPictureMode) EventType.DID_ENTER_PICTURE_IN_PICTURE_MODE
            else EventType.DID_EXIT_PICTURE_IN_PICTURE_MODE,
            mapOf("configuration" to newConfig, "closedCaptionsEnabled" to closedCaptionsEnabled)
        )
    }

    companion object {
        private val instance = PictureInPictureManager()

        @JvmStatic
        fun getInstance(): PictureInPictureManager = instance
    }
}
