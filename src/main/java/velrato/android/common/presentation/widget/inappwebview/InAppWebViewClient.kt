/*
 * Forwards page start and finish events from the web view to a WebPageListener and routes link
 * navigation. The success scheme url calls onSuccess, and any other non-http url goes to
 * onOtherUrl. Load errors are only logged.
 */
package velrato.android.common.presentation.widget.inappwebview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import velrato.android.logging.Logger

open class InAppWebViewClient(private val listener: InAppWebView.WebPageListener) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener.onPageFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.onPageStarted()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        // The error is logged with the view's original url only when the view has a current url,
        // and the listener is never told of it.
        if (view !=null && view.url != null) {
            Logger.logMessage("WebView Error url: " + view.originalUrl)
        }
    }

    // Only http(s) urls are loaded by the web view; other schemes are passed to the listener.
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("http")) {
            return super.shouldOverrideUrlLoading(view, url)
        } else if (url.startsWith("velrato://success")) {
            listener.onSuccess()
        } else {
            listener.onOtherUrl(url)
        }
        // Returning true stops the web view from loading the success and other urls itself.
        return true
    }
}
