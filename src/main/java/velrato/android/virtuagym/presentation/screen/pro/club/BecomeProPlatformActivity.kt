/*
 * Shows a club's pro page in a web view, picking the start address by whether a stored pro link
 * exists. With a link, getUrl builds an autologin address from it; without one, it opens the
 * sign-up page and the web client watches for the payment redirect. Either way, HTTP auth requests
 * get the user's credentials only when the host matches the start page's host. A payment redirect
 * stores the pro flag when it reports success and shows a result dialog whose OK button goes home.
 */
package velrato.android.virtuagym.presentation.screen.pro.club

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewClient
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class BecomeProPlatformActivity : WebPageActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var platformUrl: PlatformUrl

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    /**
     * Both clients answer HTTP auth the same way; only the client built when no pro link is stored
     * intercepts navigation, so the payment redirect is watched only on the sign-up path.
     */
    override fun createInAppWebViewClient(listener: WebPageActivity.Listener): InAppWebViewClient {
        if (VelratoAppBase.prefs.has("primary_club.pro_link")) {
            return object : InAppWebViewClient(listener) {
                override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                    answerHttpAuthRequest(handler, host)
                }
            }
        } else {
            return object : InAppWebViewClient(listener) {

                override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                    answerHttpAuthRequest(handler, host)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // A prefix match on the redirect resource string, so any query string after it
                    // still counts as the payment redirect.
                    if (url.startsWith(getString(R.string.payment_redirect))) {
                        val uri = Uri.parse(url)

                        // Only the exact value "1" counts as success; a missing parameter gives
                        // null and any other value such as "true" gives false, and both lead to
                        // the failure dialog.
                        val success = "1" == uri.getQueryParameter(getString(R.string.payment_param_success))
                        if (success) {
                            // Payment confirmed, mark the user as pro on the device.
                            VelratoAppBase.prefs.putBoolean("member.pro", true)
                        }

                        val okClickedListener = object : OkDialog.OkClickedListener {
                            override fun onOkClicked(dialog: Dialog?) {
                                // Dismissing before navigating keeps the dialog from outliving
                                // this activity once home opens.
                                dialog!!.dismiss()

                                navigator.openHome()
                            }
                        }

                        val dialogTitle = if (success) R.string.signup_pro_success else R.string.signup_pro_failed
                        val dialogMessage = if (success) R.string.signup_pro_success_message else R.string.signup_pro_failed_message

                        val dialog = MessageDialog(this@BecomeProPlatformActivity, dialogTitle, dialogMessage)
                        dialog.setOkListener(okClickedListener)
                        dialog.show()
                        // Returning true stops the web view from loading the redirect address
                        // itself, so only the dialog is shown.
                        return true
                    }

                    // Every other address goes to the base client's own handling.
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
    }

    /**
     * The lateinit fields above stay unset until this runs, so any use of them before it throws.
     */
    override fun injectDependencies() {
        Injector.getActivityComponent(this).injectBecomeProPlatformActivity(this)
    }

    /**
     * The user's credentials go only to the start page's host; any other host is refused.
     */
    private fun answerHttpAuthRequest(handler: HttpAuthHandler, host: String) {
        // getUrl is called again here rather than cached, so with a pro link the autologin
        // generator runs once per auth request, and the host read from its result must match. A
        // host that differs only in letter case still matches, and a start address with no host
        // refuses every request.
        val startHost = Uri.parse(getUrl()).host
        if (startHost != null && host.equals(startHost, ignoreCase = true)) {
            // The session key is passed as the user name and the password as the password.
            handler.proceed(userDetails.sessionKey, userDetails.password)
        } else {
            handler.cancel()
        }
    }

    /**
     * The stored pro link takes priority; without it the sign-up URL resource is formatted with
     * the live hostname read through the platform URL's resource retriever.
     */
    override fun getUrl(): String {
        val velratoAppBase = VelratoAppBase
        return if (velratoAppBase.prefs.has("primary_club.pro_link")) {
            val platformUrlString = velratoAppBase.prefs.getString("primary_club.pro_link")
            autologinUrlGenerator.buildAutologinUrl(platformUrlString)
        } else {
            getString(R.string.signup_pro_url, platformUrl.resourceRetriever.getString(R.string.hostname_live))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A pro user gets the 'cancel pro' title.
        val titleResId = if (userDetails.isPro) R.string.cancel_pro_title else R.string.signup_pro_title
        supportActionBar?.setTitle(titleResId)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from another screen logs the screen again.
        analyticsInteractor.trackScreen(AnalyticsScreen.PRO_PLATFORM)
    }

    companion object
}
