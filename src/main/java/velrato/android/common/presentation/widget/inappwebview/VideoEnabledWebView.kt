/*
 * Setting any chrome client turns JavaScript on, and a VideoEnabledWebChromeClient is also kept.
 * Either loadUrl registers the bridge before the first load. The bridge's notifyVideoEnd then
 * hands control back to the kept client on the view's thread, and isVideoFullscreen reads the same
 * client.
 */
package velrato.android.common.presentation.widget.inappwebview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Web view that keeps its [VideoEnabledWebChromeClient], so the page can end full screen video
 * through the "_VideoEnabledWebView" JavaScript interface.
 */
open class VideoEnabledWebView(context: Context?, attrs: AttributeSet?) : WebView(context!!, attrs) {

    var videoEnabledWebChromeClient: VideoEnabledWebChromeClient? = null
        private set

    /**
     * The bridge is registered only once; the flag is never reset, so one bridge serves every
     * later load.
     */
    private var addedJavascriptInterface = false

    inner class JavascriptInterfaceBridge {
        /**
         * Called from page script when an HTML5 video has ended.
         */
        @JavascriptInterface
        fun notifyVideoEnd() {
            // Page script calls arrive off the UI thread, so the hide is posted to the view's
            // thread; with no kept client nothing happens.
            post {
                videoEnabledWebChromeClient?.onHideCustomView()
            }
        }
    }

    /**
     * False while no VideoEnabledWebChromeClient has been set.
     */
    val isVideoFullscreen: Boolean
        get() = videoEnabledWebChromeClient?.isVideoFullscreen ?: false

    @SuppressLint("SetJavaScriptEnabled")
    override fun setWebChromeClient(client: WebChromeClient?) {
        settings.javaScriptEnabled = true
        if (client is VideoEnabledWebChromeClient) {
            videoEnabledWebChromeClient = client
        }
        super.setWebChromeClient(client)
    }

    override fun loadUrl(url: String) {
        addJavascriptInterfaceOnce()
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        addJavascriptInterfaceOnce()
        super.loadUrl(url, additionalHttpHeaders)
    }

    private fun addJavascriptInterfaceOnce() {
        if (!addedJavascriptInterface) {
            addJavascriptInterface(JavascriptInterfaceBridge(), "_VideoEnabledWebView")
            addedJavascriptInterface = true
        }
    }
}
