/*
 * Adapts the video-capable chrome client to the web page screen. It casts the activity's views to
 * the layout types the base class needs. It grants geolocation to the page from the block passed
 * to the activity's permission requester, and it hides the activity's progress bar once loading
 * reaches 100.
 */
package velrato.android.common.presentation.screen.webpage.view

import android.Manifest
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewImpl
import velrato.android.common.presentation.widget.inappwebview.VideoEnabledWebChromeClient
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * containerView must be a ConstraintLayout, fullscreenContainer a non-null RelativeLayout and
 * webView an InAppWebViewImpl, or construction throws.
 */
class WebPageChromeClient(
    private val activity: WebPageActivity,
    loadingView: View,
    containerView: View,
    fullscreenContainer: View?,
    webView: View
) : VideoEnabledWebChromeClient(
    containerView as ConstraintLayout,
    fullscreenContainer as RelativeLayout,
    loadingView,
    webView as InAppWebViewImpl
) {

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        activity.permissionRequester.requestPermissions(locationPermissions) {
            // Allows the origin without retaining the grant, so the decision is not remembered for
            // later prompts.
            callback?.invoke(origin, true, false)
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val progressBarComplete = 100
        if (newProgress == progressBarComplete) {
            activity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }
}
