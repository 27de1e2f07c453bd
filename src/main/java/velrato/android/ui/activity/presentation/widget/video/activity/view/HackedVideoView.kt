/*
 * A SurfaceView that plays one video through a MediaPlayer it creates itself. It keeps two states:
 * currentState is what the player has reached, and targetState is what callers last asked for.
 * openVideo builds a new player only once both uri and surfaceHolder are set, and hands prepare,
 * size, error and buffering events to listener objects that receive this view. Until the player is
 * past preparing, start, pause and seekTo only record the request in targetState or
 * seekWhenPrepared. release and stopPlayback drop the player and stop the completion polling;
 * onDetachedFromWindow stops only the polling.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceView
import app.dispatch.BufferingUpdateListener
import app.dispatch.VideoErrorListener
import app.dispatch.VideoSizeListener
import videolisteners.VideoPreparedListener
import velrato.android.logging.Logger
import java.io.IOException

/**
 * A video view on a [SurfaceView] and a [MediaPlayer], like the platform's VideoView, that also
 * reports completion while a looping video plays: every time the video's duration has passed the
 * completion listener is called again (see [startVideoCompletionCallback]).
 *
 * States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 playback completed.
 */
class HackedVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs) {

    /**
     * Set by setVideoURI; while it is null, openVideo returns without creating a player.
     */
    var uri: Uri? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Nothing in this class assigns it, so it has to be set from outside before openVideo can
     * create a player.
     */
    var surfaceHolder: android.view.SurfaceHolder? = null

    /**
     * currentState moves only as far as the player allows, while targetState keeps a request that
     * came too early, such as start() during preparing; release(false) keeps targetState,
     * release(true) clears it.
     */
    var currentState = STATE_IDLE
    var targetState = STATE_IDLE

    /**
     * Zero means the size is unknown, and onMeasure then keeps the sizes the measure specs give
     * instead of fitting an aspect ratio.
     */
    var videoWidth = 0
    var videoHeight = 0
    var surfaceWidth = 0
    var surfaceHeight = 0

    /**
     * Holds a position from seekTo made before the player could seek; setVideoURI resets it to 0.
     */
    var seekWhenPrepared = 0
    /**
     * openVideo resets this to 0 for each new player.
     */
    var bufferPercentage = 0

    /**
     * Read back by canPause(), canSeekBackward() and canSeekForward(); this class itself never
     * changes them from false.
     */
    var canPause = false
    var canSeekBackward = false
    var canSeekForward = false

    var preparedListener: MediaPlayer.OnPreparedListener? = null
    /**
     * The default is a no-op, so the completion lambda in openVideo can call it without a null
     * check.
     */
    var onCompletionListener: MediaPlayer.OnCompletionListener = MediaPlayer.OnCompletionListener { }
        private set
    /**
     * Kept so that openVideo can attach it to each new player, not only the current one.
     */
    internal var infoListener: MediaPlayer.OnInfoListener? = null

    /** Polls completion while a looping video plays; removed when playback stops. */
    val videoHandler = Handler(Looper.getMainLooper())
    /**
     * True while no completion callback is scheduled; only startVideoCompletionCallback sets it to
     * false.
     */
    var isCallbackRemoved = true
    /**
     * Keeps the posted runnable so that stopVideoCompletionCallback removes exactly that one from
     * the handler.
     */
    private var completionCallback: Runnable? = null

    init {
        holder.addCallback(HackedVideoViewSurfaceHolderCallbackClosure(this))
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = getDefaultSize(videoWidth, widthMeasureSpec)
        var height = getDefaultSize(videoHeight, heightMeasureSpec)
        // Keep the video's aspect ratio inside the space given.
        if (videoWidth > 0 && videoHeight > 0) {
            // Cross-multiplying compares aspect ratios without dividing. A 1920x1080 video in
            // 1000x1000 gives 1920000 > 1080000, so height becomes 1000*1080/1920 = 562, rounded
            // down.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth
            } else if (videoWidth * height < width * videoHeight) {
                // A 1080x1920 video in 1000x1000 gives width 1000*1080/1920 = 562; equal ratios
                // leave both sizes as they are.
                width = height * videoWidth / videoHeight
            }
        }
        setMeasuredDimension(width, height)
    }

    fun setVideoURI(uri: Uri) {
        this.uri = uri
        seekWhenPrepared = 0
        openVideo()
        // A new video may have a new size, so measuring and drawing are requested again.
        requestLayout()
        invalidate()
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        preparedListener = listener
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        onCompletionListener = listener
    }

    fun setOnInfoListener(listener: MediaPlayer.OnInfoListener?) {
        infoListener = listener
        mediaPlayer?.setOnInfoListener(listener)
    }

    /** Opens the video once both the uri and the surface are there. */
    fun openVideo() {
        val uri = uri ?: return
        val holder = surfaceHolder ?: return
        // Drops any earlier player but keeps targetState, so a start() asked for before this call
        // still counts.
        release(false)
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.setOnPreparedListener(VideoPreparedListener(this))
            player.setOnVideoSizeChangedListener(VideoSizeListener(this))
            player.setOnErrorListener(VideoErrorListener(this))
            player.setOnBufferingUpdateListener(BufferingUpdateListener(this))
            // Both states become completed before the caller's listener runs, so that listener
            // already sees isPlaying() as false.
            player.setOnCompletionListener { mp ->
                currentState = STATE_PLAYBACK_COMPLETED
                targetState = STATE_PLAYBACK_COMPLETED
                onCompletionListener.onCompletion(mp)
            }
            infoListener?.let { player.setOnInfoListener(it) }
            bufferPercentage = 0
            // Only IOException and IllegalArgumentException are caught below; any other exception
            // from these calls leaves this method.
            player.setDataSource(context, uri)
            player.setDisplay(holder)
            @Suppress("DEPRECATION")
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player.setScreenOnWhilePlaying(true)
            // prepareAsync returns at once, so the view stays in the preparing state until the
            // prepared listener takes it further.
            player.prepareAsync()
            currentState = STATE_PREPARING
        } catch (e: IOException) {
            Logger.recordThrowable(e)
            // mediaPlayer stays assigned after a failure, but the error state keeps
            // isInPlaybackState false.
            currentState = STATE_ERROR
            targetState = STATE_ERROR
        } catch (e: IllegalArgumentException) {
            Logger.recordThrowable(e)
            currentState = STATE_ERROR
            targetState = STATE_ERROR
        }
    }

    /**
     * Reports completion every [duration] milliseconds while the video plays, since a looping
     * player never calls its own completion listener.
     */
    fun startVideoCompletionCallback(duration: Int) {
        // Stopping first means at most one completion callback is pending at a time.
        stopVideoCompletionCallback()
        isCallbackRemoved = false
        val callback = HackedVideoViewStartVideoCompletionCallbackClosure2(this, duration)
        completionCallback = callback
        // The first run comes duration milliseconds after this call, for example 30000 for a
        // 30-second video.
        videoHandler.postDelayed(callback, duration.toLong())
    }

    fun stopVideoCompletionCallback() {
        isCallbackRemoved = true
        completionCallback?.let { videoHandler.removeCallbacks(it) }
        completionCallback = null
    }

    /** Releases the player; [clearTargetState] also forgets that playback was requested. */
    fun release(clearTargetState: Boolean) {
        stopVideoCompletionCallback()
        mediaPlayer?.let {
            // reset comes before release, and mediaPlayer is set to null afterwards so no method
            // uses the released player.
            it.reset()
            it.release()
        }
        mediaPlayer = null
        currentState = STATE_IDLE
        if (clearTargetState) {
            targetState = STATE_IDLE
        }
    }

    fun stopPlayback() {
        release(true)
    }

    /**
     * True only when a player exists and the state is prepared, playing, paused or completed (2 to
     * 5).
     */
    private fun isInPlaybackState(): Boolean =
        mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING

    fun start() {
        if (isInPlaybackState()) {
            mediaPlayer?.start()
            currentState = STATE_PLAYING
        }
        targetState = STATE_PLAYING
    }

    fun pause() {
        // Only a player that is playing is paused, but targetState becomes paused either way.
        if (isInPlaybackState() && mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            currentState = STATE_PAUSED
        }
        targetState = STATE_PAUSED
    }

    val duration: Int
        get() = if (isInPlaybackState()) mediaPlayer!!.duration else -1

    fun getCurrentPosition(): Int = if (isInPlaybackState()) mediaPlayer!!.currentPosition else 0

    fun seekTo(pos: Int) {
        // Seeks at once when the player allows it and clears the saved position; otherwise the
        // position is saved for later.
        seekWhenPrepared = if (isInPlaybackState()) {
            mediaPlayer?.seekTo(pos)
            0
        } else {
            pos
        }
    }

    fun isPlaying(): Boolean = isInPlaybackState() && mediaPlayer?.isPlaying == true

    fun canPause(): Boolean = canPause

    fun canSeekBackward(): Boolean = canSeekBackward

    fun canSeekForward(): Boolean = canSeekForward

    fun getAudioSessionId(): Int = mediaPlayer?.audioSessionId ?: 0

    override fun onDetachedFromWindow() {
        // Only the polling stops here; the player stays until release or stopPlayback.
        stopVideoCompletionCallback()
        super.onDetachedFromWindow()
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_PLAYBACK_COMPLETED = 5
    }
}
