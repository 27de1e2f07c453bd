// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.FrameLayout
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video

/**
 * A video view without a rendering engine: it keeps the playlist, the play/pause state, the
 * playback position (by the clock while playing) and the fullscreen state, and reports each change
 * through its [eventEmitter] the way the player does.
 */
open class BaseVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val eventEmitter: EventEmitter = EventEmitter()

    private val playlist = ArrayList<Video>()
    private var currentIndex = -1
    private var positionAtStart = 0
    private var startedAt = 0L

    var isPlaying: Boolean = false
        private set

    var isFullScreen: Boolean = false
        private set

    init {
        eventEmitter.on(EventType.ENTER_FULL_SCREEN) {
            if (!isFullScreen) {
                isFullScreen = true
                eventEmitter.emit(EventType.DID_ENTER_FULL_SCREEN)
            }
        }
        eventEmitter.on(EventType.EXIT_FULL_SCREEN) {
            if (isFullScreen) {
                isFullScreen = false
                eventEmitter.emit(EventType.DID_EXIT_FULL_SCREEN)
            }
        }
    }

    /** The video being played; fails while no video has been added. */
    val currentVideo: Video
        get() = playlist.getOrNull(currentIndex) ?: throw IllegalStateException("No video has been added")

    private val currentOrNull: Video? get() = playlist.getOrNull(currentIndex)

    val currentPosition: Int
        get() {
            if (!isPlaying) return positionAtStart
            // The position comes from elapsed clock time since start or the last seek, capped at
            // the video's duration when that is positive, rather than from a playback engine as in
            // the Brightcove player, so it keeps advancing while nothing plays. For example, a
            // start at 2000 ms with 1500 ms elapsed gives 3500.
            val position = positionAtStart + (SystemClock.elapsedRealtime() - startedAt).toInt()
            val duration = currentOrNull?.duration ?: 0
            return if (duration > 0) minOf(position, duration) else position
        }

    val duration: Int
        get() = currentOrNull?.duration ?: 0

    fun add(video: Video?) {
        if (video == null) return
        playlist.add(video)
        eventEmitter.emit(EventType.ADD_VIDEO, mapOf("video" to video))
        if (currentIndex < 0) {
            currentIndex = 0
            positionAtStart = 0
            eventEmitter.emit(EventType.DID_SET_VIDEO, mapOf("video" to video))
        }
    }

    fun clear() {
        stopPlayback()
        playlist.clear()
        currentIndex = -1
    }

    fun start() {
        if (currentOrNull == null || isPlaying) return
        eventEmitter.emit(EventType.PLAY)
        startedAt = SystemClock.elapsedRealtime()
        isPlaying = true
        eventEmitter.emit(EventType.DID_PLAY)
    }

    fun pause() {
        if (!isPlaying) return
        eventEmitter.emit(EventType.PAUSE)
        positionAtStart = currentPosition
        isPlaying = false
        eventEmitter.emit(EventType.DID_PAUSE, mapOf("playheadPosition" to positionAtStart))
    }

    fun stopPlayback() {
        if (isPlaying) {
            positionAtStart = currentPosition
            isPlaying = false
        }
        eventEmitter.emit(EventType.STOP)
        eventEmitter.emit(EventType.DID_STOP)
    }

    fun seekTo(position: Int) {
        eventEmitter.emit(EventType.SEEK_TO, mapOf("seekPosition" to position))
        positionAtStart = position
        startedAt = SystemClock.elapsedRealtime()
        eventEmitter.emit(EventType.DID_SEEK_TO, mapOf("seekPosition" to position))
    }
}
