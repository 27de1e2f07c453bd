/*
 * Prepares the URL the web page screen loads. buildInAppUrl reads the raw URL through the view, so
 * the view must be assigned before the call. The activity reads the injected action handler,
 * analytics and user details directly.
 */
package velrato.android.common.presentation.screen.webpage.presenter

import android.net.Uri
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import javax.inject.Inject

class WebPagePresenter @Inject constructor() : ScreenPresenter() {

    interface View {
        fun loadUrl(url: String)
        fun getUrl(): String
        fun finishWithSuccess()
        fun showProgress()
        fun hideProgress()
        fun showError()
        fun openExternalUrl(url: String)
    }

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var userDetails: UserDetails

    lateinit var view: View

    fun buildInAppUrl(): String {
        val url = view.getUrl()
        val uri = Uri.parse(url)
        // A URL gets in_app=1 appended only when all three hold: its host contains the first-party
        // domain string, its path lacks /autologin, and it has no in_app parameter. For example, a
        // first-party page with query a=1 becomes a=1&in_app=1, while an autologin path or an
        // existing in_app=0 is left unchanged.
        val isFirstPartyDomain = uri.host?.contains("webportal.example") == true
        val isNotOnAutoLoginPage = uri.path?.contains("/autologin") != true
        val hasNoInAppProperty = uri.getQueryParameter("in_app") == null

        val isFirstPartyUrlMissingInAppProperty = isFirstPartyDomain && isNotOnAutoLoginPage && hasNoInAppProperty
        val inAppUri = if (isFirstPartyUrlMissingInAppProperty) {
            uri.buildUpon().appendQueryParameter("in_app", "1").build()
        } else {
            uri
        }

        return inAppUri.toString()
    }
}
