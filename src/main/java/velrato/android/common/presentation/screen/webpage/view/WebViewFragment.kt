package velrato.android.common.presentation.screen.webpage.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import listeners.KeyEventHandler

/**
 * Fragment that shows a web page: the url comes from [getUrl] (by default [getRelativeUrl], on the
 * platform host when it is a path). Back goes back in the page history first. A page can set the
 * action bar title through the "INTERFACE" JavaScript object's getClassName.
 */
open class WebViewFragment : Fragment() {

    interface OnPageStartedListener {
        fun onPageStarted(url: String)
    }

    lateinit var webView: WebView

    private var onPageStartedListener: OnPageStartedListener? = null
    private var refreshActionbarEnabled = false

    open fun getLayoutResId(): Int = R.layout.fragment_webview

    /**
     * The page to show, as a path on the platform host or as a full url.
     */
    open fun getRelativeUrl(): String = ""

    open fun getUrl(): String {
        val relativeUrl = getRelativeUrl()
        return if (relativeUrl.startsWith("/")) {
            "https://" + CommonInjector.getApplicationComponent().platformUrl().liveHostname + relativeUrl
        } else {
            relativeUrl
        }
    }

    fun setOnPageStartedListener(listener: OnPageStartedListener) {
        onPageStartedListener = listener
    }

    /**
     * Adds a refresh item to the options menu that reloads the page.
     */
    fun enableRefreshActionbar() {
        refreshActionbarEnabled = true
        setHasOptionsMenu(true)
    }

    open fun onPageFinished(view: WebView, url: String) {}

    open fun setActionBarTitle(title: String) {
        activity?.title = title
    }

    fun loadUrl(url: String) {
        if (url.isNotEmpty()) {
            webView.loadUrl(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutResId(), container, false)
        webView = view.findViewById(R.id.webview)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onPageStartedListener?.onPageStarted(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                this@WebViewFragment.onPageFinished(view, url)
            }
        }
        webView.addJavascriptInterface(PageInterface(), "INTERFACE")
        webView.isFocusableInTouchMode = true
        webView.setOnKeyListener(KeyEventHandler(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        } else {
            loadUrl(getUrl())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::webView.isInitialized) {
            webView.saveState(outState)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (refreshActionbarEnabled && menu.findItem(R.id.webview_refresh) == null) {
            inflater.inflate(R.menu.menu_webview_refresh, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.webview_refresh) {
            webView.reload()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called from page script; the title is set on the main thread.
     */
    inner class PageInterface {
        @JavascriptInterface
        fun getClassName(name: String?) {
            val title = name ?: return
            activity?.runOnUiThread { setActionBarTitle(title) }
        }
    }
}
