/*
 * A web view for in-app pages that enables JavaScript, DOM storage and pinch zoom, with the
 * on-screen zoom buttons hidden. It takes focus and a back key listener so that back moves through
 * its history. loadUrl loads only urls that URLUtil accepts and logs the rest.
 */
package velrato.android.common.presentation.widget.inappwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.URLUtil
import velrato.android.logging.Logger

class InAppWebViewImpl(context: Context?, attrs: AttributeSet?) : VideoEnabledWebView(context, attrs), InAppWebView {
    var acceptCookies = true

    init {
        // Focus in touch mode lets the view receive the key events the back listener handles.
        this.isFocusableInTouchMode = true
        this.requestFocus()

        setOnKeyListener(InAppWebViewBackListener(this))

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        CookieManager.getInstance().setAcceptCookie(acceptCookies)
    }


    override fun loadUrl(url: String) {

        if (URLUtil.isValidUrl(url)) {
            // Documents shown through the Google viewer are not rendered with a wide view port.
            val shouldEnableWideViewPort = !url.contains("/gview?")
            settings?.useWideViewPort = shouldEnableWideViewPort
            settings?.loadWithOverviewMode = shouldEnableWideViewPort
            // acceptCookies is read again here because it can change after construction.
            // CookieManager is app-wide, so the setting applies to every web view.
            CookieManager.getInstance().setAcceptCookie(acceptCookies)
            super.loadUrl(url)
        } else {
            Logger.recordThrowable(Throwable("Invalid url : $url"))
        }

    }
}
