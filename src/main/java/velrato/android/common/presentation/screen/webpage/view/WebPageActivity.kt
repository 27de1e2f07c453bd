/*
 * Shows a web page inside the app. The launching intent carries the URL, title and flags. onCreate
 * wires the web view's chrome and page clients, binds itself as the presenter's view and loads the
 * presenter-built URL. Page events flow from the web client through Listener and back into this
 * activity via presenter.view, which toggles the progress bar, finishes with RESULT_OK or hands
 * links to the external action handler. The options menu and back navigation read the same intent
 * extras and web view state.
 */
package velrato.android.common.presentation.screen.webpage.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.WebView
import android.widget.ProgressBar
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.changeToWhite
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.show
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.screen.webpage.presenter.WebPagePresenter
import velrato.android.common.presentation.widget.inappwebview.InAppWebView
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewClient
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewImpl
import velrato.android.common.presentation.widget.inappwebview.VideoEnabledWebChromeClient
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

open class WebPageActivity : BaseActivity(), WebPagePresenter.View {

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_ACCEPT_COOKIES = "extra_accept_cookies"
        private const val EXTRA_ALLOW_OPEN_IN_BROWSER = "extra_allow_open_in_browser"
        private const val EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER = "extra_open_external_links_in_browser"

        /**
         * Builds the launch intent; by default cookies are accepted, the open-in-browser menu is
         * allowed and external links stay in the web view. The target is always WebPageActivity
         * itself, so a subclass needs its own intent.
         */
        fun createIntent(
            context: Context,
            url: String,
            headerTitle: String?,
            acceptCookies: Boolean = true,
            allowOpenInBrowser: Boolean = true,
            openExternalLinksInBrowser: Boolean = false
        ): Intent {
            val intent = Intent(context, WebPageActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, headerTitle)
            intent.putExtra(EXTRA_ACCEPT_COOKIES, acceptCookies)
            intent.putExtra(EXTRA_ALLOW_OPEN_IN_BROWSER, allowOpenInBrowser)
            intent.putExtra(EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER, openExternalLinksInBrowser)

            return intent
        }
    }

    @Inject lateinit var permissionRequester: PermissionRequester
    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardHelper
    @Inject lateinit var presenter: WebPagePresenter
    @Inject lateinit var externalActionHandler: ExternalActionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_page)

        // Injection must run before keyboardHelper and presenter are touched below, since a
        // lateinit field throws if read before it is set.
        injectDependencies()

        keyboardHelper.attach(this)
        val headerTitle = intent.getStringExtra(EXTRA_TITLE)
        findViewById<BrandAwareToolbar>(R.id.toolbar).setTitle(headerTitle)
        setSupportActionBar(findViewById(R.id.toolbar))

        displayCancel(findViewById(R.id.toolbar))
        findViewById<BrandAwareToolbar>(R.id.toolbar).changeToWhite()

        applySystemUi()

        val acceptCookies = intent.getBooleanExtra(EXTRA_ACCEPT_COOKIES, true)
        findViewById<InAppWebViewImpl>(R.id.in_app_web_view).acceptCookies = acceptCookies

        // The loading view is inflated without a parent. The chrome client receives it along with
        // the container, the fullscreen container and the web view, and it casts them to
        // ConstraintLayout, RelativeLayout and InAppWebViewImpl.
        val loadingView = layoutInflater.inflate(R.layout.view_loading_video, null)
        val progressView = findViewById<android.view.View>(R.id.web_view_container)
        val fullscreenView = findViewById<android.view.View>(R.id.fullscreen_container)
        val webView = findViewById<android.view.View>(R.id.in_app_web_view)

        findViewById<InAppWebViewImpl>(R.id.in_app_web_view).webChromeClient = createInAppChromeWebViewClient(
            loadingView,
            progressView,
            fullscreenView,
            webView
        )
        findViewById<InAppWebViewImpl>(R.id.in_app_web_view).webViewClient = createInAppWebViewClient(
            Listener(presenter)
        )
        findViewById<InAppWebViewImpl>(R.id.in_app_web_view).settings.setGeolocationEnabled(true)

        // Must come before buildInAppUrl, which reads the URL through the lateinit view.
        presenter.view = this

        // When this user-details flag is set, the page is never loaded and the unsupported-action
        // message is shown instead.
        val iamSteveApple = presenter.userDetails.isAppleTestAccount
        if (iamSteveApple) {
            showError()
        } else {
            val url = presenter.buildInAppUrl()
            presenter.view.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the URL on every resume, so returning to the screen logs the page view again.
        presenter.analyticsInteractor.trackWebPage(presenter.buildInAppUrl())
    }

    open fun injectDependencies() {
        CommonInjector.getActivityComponent(this).injectWebPageActivity(this)
    }

    override fun loadUrl(url: String) {
        findViewById<InAppWebViewImpl>(R.id.in_app_web_view).loadUrl(url)
    }

    override fun getUrl(): String {
        // A missing extra yields an empty string rather than null.
        return intent.getStringExtra(EXTRA_URL) ?: ""
    }

    override fun showProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).show()
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).gone()
    }

    /**
     * Hides both the progress bar and the web view so only the no-content message remains. The
     * message text is the test-account unsupported-action string.
     */
    override fun showError() {
        findViewById<ProgressBar>(R.id.progress_bar).gone()
        findViewById<InAppWebViewImpl>(R.id.in_app_web_view).gone()
        findViewById<NoContentView>(R.id.no_content_view).setContent(null, R.string.apple_test_account_action_unsupported_action)
        findViewById<NoContentView>(R.id.no_content_view).visibility = android.view.View.VISIBLE
    }

    override fun openExternalUrl(url: String) {
        // Any exception from opening the link is recorded by the logger instead of crashing the
        // screen.
        try {
            externalActionHandler.openUrl(url)
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }
    }

    /**
     * RESULT_OK lets the caller tell a completed flow from a plain back-out.
     */
    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // Back goes first to the chrome client, which may consume it; a null client counts as not
        // consumed. Next it steps back through the web history, and only with no history left does
        // the activity close.
        val success = findViewById<InAppWebViewImpl>(R.id.in_app_web_view).videoEnabledWebChromeClient?.onBackPressed() ?: false
        if (!success) {
            if (findViewById<InAppWebViewImpl>(R.id.in_app_web_view).canGoBack()) {
                findViewById<InAppWebViewImpl>(R.id.in_app_web_view)?.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-out-to-right animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Restores visible system bars and the light status bar look. It is also called when leaving
     * video fullscreen, to undo the immersive settings made there.
     */
    fun applySystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.show(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_VISIBLE
        }

        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById(R.id.root_view))
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
    }

    private fun createInAppChromeWebViewClient(
        loadingView: android.view.View,
        progressView: android.view.View,
        fullscreenView: android.view.View,
        webView: android.view.View
    ): WebPageChromeClient {
        val webPageChromeClient = WebPageChromeClient(
            this,
            loadingView,
            progressView,
            fullscreenView,
            webView
        )
        // Entering fullscreen hides the status and navigation bars. On API 30 and above this goes
        // through the insets controller with swipe-to-reveal; on older versions it uses legacy
        // immersive-sticky flags that also lay content behind the bars.
        webPageChromeClient.setOnToggledFullscreen(object : VideoEnabledWebChromeClient.ToggledFullscreenCallback {
            override fun toggledFullscreen(fullscreen: Boolean) {
                if (fullscreen) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        window.setDecorFitsSystemWindows(false)
                        window.insetsController?.run {
                            hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        }
                    } else {
                        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE.or(
                            android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        ).or(
                            android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        ).or(
                            android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        ).or(
                            android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                        ).or(
                            android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
                    }
                } else {
                    applySystemUi()
                }
            }
        })
        return webPageChromeClient
    }

    /**
     * When the external-links extra is set, the returned client does three things. It finishes on
     * the success scheme URL, and it sends any non-http URL or any URL without the first-party
     * domain string to onOtherUrl to open outside the app. Every other URL goes to the base
     * client. Without the extra, the base client is used unchanged.
     */
    open fun createInAppWebViewClient(listener: Listener): InAppWebViewClient {
        val shouldOpenExternalLinksInBrowser = intent.getBooleanExtra(EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER, false)

        return if (shouldOpenExternalLinksInBrowser) {
            object : InAppWebViewClient(listener) {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // True for URLs that do not start with http, that is, non-web schemes.
                    val isWebLink = !url.startsWith("http")
                    val isNotFirstPartyUrl = !url.contains("webportal.example")
                    // Checked first so the success URL finishes the screen, even though it lacks
                    // the first-party domain and would otherwise be opened externally.
                    if (url.startsWith("exampleapp://success")) {
                        listener.presenter.view.finishWithSuccess()
                        return true
                    }
                    return if (isNotFirstPartyUrl || isWebLink) {
                        listener.onOtherUrl(url)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
        } else {
            InAppWebViewClient(listener)
        }
    }

    /**
     * Forwards web client callbacks to presenter.view, which is this activity once onCreate has
     * set it.
     */
    inner class Listener(val presenter: WebPagePresenter) : InAppWebView.WebPageListener {

        override fun onPageStarted() {
            presenter.view.showProgress()
        }

        override fun onPageFinished() {
            presenter.view.hideProgress()
        }

        override fun onSuccess() {
            presenter.view.finishWithSuccess()
        }

        override fun onOtherUrl(url: String) {
            // open the link outside the app
            presenter.view.openExternalUrl(url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu shows only when the global preference does not hide it, the extra allows it,
        // and the URL does not opt out.
        val allowOpenInBrowser: Boolean = intent.getBooleanExtra(EXTRA_ALLOW_OPEN_IN_BROWSER, true)
        // don't display menu if specified in the url
        val isMenuHiddenInUrl = "show_open_in_browser(=|%3D)(0|false)".toRegex().containsMatchIn(getUrl())
        val menuShouldBeDisplayed = !VelratoAppBase.prefs.isOpenInBrowserHidden() && allowOpenInBrowser && isMenuHiddenInUrl.not()

        return if (menuShouldBeDisplayed) {
            // The menu resource is inflated into the toolbar, not into the passed menu, and
            // super's result is returned. The false branch shows no menu.
            findViewById<BrandAwareToolbar>(R.id.toolbar).run {
                inflateMenu(R.menu.menu_webview_options)
                super.onCreateOptionsMenu(menu)
            }
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_open_in_browser -> {
                // Opens the URL from the intent extra, not the current page or the in_app-tagged
                // URL.
                presenter.externalActionHandler.openInBrowser(getUrl())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
