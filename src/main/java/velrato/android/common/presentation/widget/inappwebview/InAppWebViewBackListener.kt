/*
 * On the back key it steps the web view back through its history, and consumes the key only when a
 * previous page existed.
 */
package velrato.android.common.presentation.widget.inappwebview

class InAppWebViewBackListener(private val webView: InAppWebViewImpl) : OnBackKeyListener() {

    override fun onBackKey(): Boolean {
        var canGoBack = false
        if (webView.canGoBack()) {
            webView.goBack()
            canGoBack = true
        }
        return canGoBack
    }
}
