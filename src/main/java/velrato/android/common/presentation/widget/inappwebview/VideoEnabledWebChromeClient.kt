package velrato.android.common.presentation.widget.inappwebview

import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Chrome client that shows HTML5 video full screen: the page's video view is moved into
 * [activityVideoView] while [activityNonVideoView] is hidden, and moved back when the video ends or
 * full screen is left.
 */
open class VideoEnabledWebChromeClient(
    private val activityNonVideoView: View?,
    private val activityVideoView: ViewGroup?,
    private val loadingView: View?,
    private val webView: VideoEnabledWebView?
) : WebChromeClient(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    var isVideoFullscreen = false
        private set

    private var videoViewContainer: FrameLayout? = null
    private var videoViewCallback: CustomViewCallback? = null
    private var toggledFullscreenCallback: ToggledFullscreenCallback? = null

    fun setOnToggledFullscreen(callback: ToggledFullscreenCallback) {
        toggledFullscreenCallback = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        if (view !is FrameLayout) return
        videoViewContainer = view
        videoViewCallback = callback
        isVideoFullscreen = true

        activityNonVideoView?.visibility = View.INVISIBLE
        activityVideoView?.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        activityVideoView?.visibility = View.VISIBLE

        // A native video view reports its own end; for a web video the page tells the web view.
        val focusedChild = view.focusedChild
        if (focusedChild is android.widget.VideoView) {
            focusedChild.setOnPreparedListener(this)
            focusedChild.setOnCompletionListener(this)
            focusedChild.setOnErrorListener(this)
        }
        toggledFullscreenCallback?.toggledFullscreen(true)
    }

    override fun onHideCustomView() {
        if (!isVideoFullscreen) return
        activityVideoView?.visibility = View.INVISIBLE
        videoViewContainer?.let { activityVideoView?.removeView(it) }
        activityNonVideoView?.visibility = View.VISIBLE

        // The page expects its callback when full screen is left by any route.
        videoViewCallback?.onCustomViewHidden()

        isVideoFullscreen = false
        videoViewContainer = null
        videoViewCallback = null
        toggledFullscreenCallback?.toggledFullscreen(false)
    }

    override fun getVideoLoadingProgressView(): View? {
        loadingView?.visibility = View.VISIBLE
        return loadingView ?: super.getVideoLoadingProgressView()
    }

    override fun onPrepared(mp: MediaPlayer) {
        loadingView?.visibility = View.GONE
    }

    override fun onCompletion(mp: MediaPlayer) {
        onHideCustomView()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning false lets the player call onCompletion, which leaves full screen.
        return false
    }

    /**
     * Leaves full screen on back; returns true when the back press was used for that.
     */
    fun onBackPressed(): Boolean {
        return if (isVideoFullscreen) {
            onHideCustomView()
            true
        } else {
            false
        }
    }
}
