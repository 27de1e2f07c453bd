// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.display

import android.media.MediaPlayer
import com.brightcove.player.event.Component
import com.brightcove.player.event.EventEmitter

/**
 * The player's display component: it owns the MediaPlayer of the shown video and turns the
 * player's callbacks into events on its [eventEmitter]. The static entry points are the ones the
 * app's shared MediaPlayer listeners (app.dispatch) call with the component they were built for.
 */
open class VideoDisplayComponent(@JvmField val eventEmitter: EventEmitter) : Component {

    /** The last known video size and buffered percentage, as reported by the MediaPlayer. */
    var videoWidth = 0
    var videoHeight = 0
    var bufferedPercentage = 0

    companion object {
        const val VIDEO_SIZE_KNOWN = "videoSizeKnown"
        const val ERROR = "error"
        const val BUFFERED_UPDATE = "bufferedUpdate"

        /** Video size changed: stored and reported as [VIDEO_SIZE_KNOWN] with width and height. */
        @JvmStatic
        fun a(component: VideoDisplayComponent, mediaPlayer: MediaPlayer?, width: Int, height: Int) {
            component.videoWidth = width
            component.videoHeight = height
            component.eventEmitter.emit(VIDEO_SIZE_KNOWN, mapOf("width" to width, "height" to height))
        }

        /**
         * Player error: reported as [ERROR] with the MediaPlayer's what/extra codes; returns true,
         * the error counts as handled so the MediaPlayer does not also call its completion listener.
         */
        @JvmStatic
        fun b(component: VideoDisplayComponent, mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
            component.eventEmitter.emit(ERROR, mapOf("what" to what, "extra" to extra))
            return true
        }

        /** Buffering progress: stored and reported as [BUFFERED_UPDATE] with the percentage. */
        @JvmStatic
        fun d(component: VideoDisplayComponent, mediaPlayer: MediaPlayer?, percent: Int) {
            component.bufferedPercentage = percent
            component.eventEmitter.emit(BUFFERED_UPDATE, mapOf("percent" to percent))
        }
    }
}
