/*
 * Shows a titled web page in the base web view fragment, taking the address from fragment
 * arguments read in onCreate. getRelativeUrl either passes that address through
 * autologinUrlGenerator or returns it as stored, depending on the auth method argument. onResume
 * enables JavaScript and cookies and puts the title in the hosting activity's action bar.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.activate

import android.os.Bundle
import android.webkit.CookieManager

import androidx.appcompat.app.AppCompatActivity

import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.presentation.screen.webpage.view.WebViewFragment
import velrato.android.virtuagym.data.injection.Injector

import javax.inject.Inject

@Deprecated("Let's use a webviewfragment without the auth for now."
)
class WebViewAuthFragment : WebViewFragment() {
    @Inject lateinit var autologinUrlGenerator: AutologinUrlGenerator
    private var url: String? = null
    private var title: String = ""
    private var authMethod: String? = null

    override fun getRelativeUrl(): String {
        // Only the two listed methods get an autologin address. Any other value, including the
        // empty string, returns url unchanged.
        return when (authMethod) {
            "vgbasicauth", "autologin" -> autologinUrlGenerator.buildAutologinUrl(url)
            else -> url!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getFragmentComponent(this).injectWebViewAuthFragment(this)
        val parameters = arguments
        if (parameters != null) {
            // Bundle.getString with a default returns the default for a missing key and also for a
            // stored null. So newInstance's null auth method becomes "" here, which selects the
            // plain url branch.
            url = parameters.getString(ARGUMENT_URL, "")
            title = parameters.getString(ARGUMENT_TITLE, "")
            authMethod = parameters.getString(ARGUMENT_AUTH_METHOD, "")
        }
    }

    override fun onResume() {
        super.onResume()
        webView.getSettings().setJavaScriptEnabled(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        (activity as AppCompatActivity?)!!.getSupportActionBar()!!.setTitle(title)
    }

    companion object {
        private val ARGUMENT_URL = "url"
        private val ARGUMENT_TITLE = "title"
        private val ARGUMENT_AUTH_METHOD = "auth_method"

        fun newInstance(title: String, url: String): WebViewAuthFragment {
            val webViewAuthFragment = WebViewAuthFragment()
            val arguments = Bundle()
            arguments.putString(ARGUMENT_TITLE, title)
            arguments.putString(ARGUMENT_URL, url)
            arguments.putString(ARGUMENT_AUTH_METHOD, null)
            webViewAuthFragment.setArguments(arguments)
            return webViewAuthFragment
        }
    }
}
