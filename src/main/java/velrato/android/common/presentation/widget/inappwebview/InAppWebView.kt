/*
 * Declares the callbacks an in-app web page reports to its host.
 */
package velrato.android.common.presentation.widget.inappwebview

interface InAppWebView {
    interface WebPageListener {
        fun onPageStarted()
        fun onPageFinished()
        fun onSuccess()
        fun onOtherUrl(url: String)
    }
}
