/*
 * Handles the login and register actions of the access screen, choosing a path from flags the View
 * reports. The paths are OAuth sign-in, a web or custom registration screen, or plain email and
 * password handed to AccessPresenter. For OAuth, the authorize URL, token URL and client id come
 * from string resources, and developer preferences can override the identity provider hint and the
 * client id. The view and vgOauthStatePrefsInteractor fields are not injected, so they must be
 * assigned before login or register is called.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.presenter

import android.content.Context
import android.net.Uri
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class CmaAccessPresenter @Inject constructor() {

    lateinit var view: View
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var accessView: AccessView
    @Inject lateinit var accessPresenter: AccessPresenter
    @Inject lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var context: Context
    lateinit var vgOauthStatePrefsInteractor: VgOauthStatePrefsInteractor

    /**
     * Set to false by login and to true by register before any branch runs, so it records the
     * action requested last.
     */
    var isRegistering = false
    val subscriptions = CompositeSubscription()

    /**
     * Shows at most one error, and email comes first: with both fields empty, only the email error
     * appears. When both are valid nothing is shown, and earlier errors are not cleared here.
     */
    fun updateFieldErrors(isEmailValid: Boolean, isPasswordValid: Boolean) {
        if (!isEmailValid) {
            this.view.showEmailError()
        } else if (!isPasswordValid) {
            this.view.showPasswordError()
        }
    }

    fun login() {
        this.isRegistering = false

        if (this.view.isVgOauthEnabled()) {
            // If the stored auth state is already authorized, the OAuth flow is skipped and only a
            // message is shown.
            if (!vgOauthStatePrefsInteractor.authState.isAuthorized) {
                val endpointAuthorize = Uri.parse(
                    resourceRetriever.getString(R.string.vg_oauth_authorization_endpoint_live)
                )

                val forcedIdpHint = VelratoAppBase.prefs
                    .getString("dev.force_vg_oauth_idp_hint", "")

                val defaultIdpHint = resourceRetriever.getString(R.string.vg_oauth_kc_idp_hint)
                // A non-blank developer override wins, and otherwise the resource hint is used.
                // For example, a forced value of "" and a default of "x" give "x".
                val idpHint = forcedIdpHint.ifBlank { defaultIdpHint }

                val endpointAuthorizeWithIdpHint = endpointAuthorize
                    .buildUpon()
                    .apply {
                        // When both the override and the resource hint are blank, no kc_idp_hint
                        // parameter is added and the authorize URL stays as in the resource.
                        if (idpHint.isNotBlank()) {
                            appendQueryParameter("kc_idp_hint", idpHint)
                        }
                    }
                    .build()

                val endpointToken = Uri.parse(
                    resourceRetriever.getString(R.string.vg_oauth_token_endpoint_live)
                )

                // The dev.usetest flag only picks the default. A non-blank
                // dev.force_vg_oauth_client_id still replaces either choice.
                val defaultClientId = if (VelratoAppBase.prefs.preferences.getBoolean("dev.usetest", false)) {
                    resourceRetriever.getString(R.string.test_vg_oauth_client_id)
                } else {
                    resourceRetriever.getString(R.string.vg_oauth_client_id)
                }
                val clientId = VelratoAppBase.prefs
                    .getString("dev.force_vg_oauth_client_id", "")
                    .ifBlank { defaultClientId }

                this.view.startOAuthLogin(
                    endpointAuthorizeWithIdpHint,
                    endpointToken,
                    clientId
                )
            } else {
                this.view.showMessage("User is already logged in")
            }
        } else {
            val email = this.view.getEmail()
            val password = this.view.getPassword()

            val isEmailValid = email.isNotEmpty()
            val isPasswordValid = password.isNotEmpty()

            // Login is attempted only when both fields are non-empty, with progress shown first.
            // The field errors are then applied in every case.
            if (isEmailValid && isPasswordValid) {
                this.view.showProgress()
                accessPresenter.attemptLogin(email, password)
            }

            updateFieldErrors(isEmailValid, isPasswordValid)
        }
    }

    fun register() {
        this.isRegistering = true

        // The web check comes before the custom one, so if the view reports both, web registration
        // is used.
        if (this.view.isWebRegistration()) {
            this.view.showProgress()

            val domain = navigator.activity.getString(R.string.default_domain)
            // The default domain string is substituted into the register URL format before the web
            // page is opened.
            val url = navigator.activity.getString(R.string.web_page_register_url, domain)
            val title = navigator.activity.getString(R.string.register_title)

            navigator.startActivityForResultWithTransition(
                WebPageActivity.createIntent(navigator.activity, url, title),
                20,
                null
            )
        } else if (this.view.isCustomRegistration()) {
            this.view.showProgress()
            val email = view.getEmail()
            val password = view.getPassword()
            // The typed email and password are passed on without the non-empty check used on the
            // plain email path.
            val intent = CmaCustomRegistrationActivity.newInstance(navigator.activity, email, password)

            navigator.startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        } else {
            val email = this.view.getEmail()
            val password = this.view.getPassword()

            val isEmailValid = email.isNotEmpty()
            val isPasswordValid = password.isNotEmpty()

            // This follows the same pattern as login, but calls signupWithEmail, and the errors
            // are applied after the attempt starts.
            if (isEmailValid && isPasswordValid) {
                this.view.showProgress()
                accessPresenter.signupWithEmail(email, password)
            }

            updateFieldErrors(isEmailValid, isPasswordValid)
        }
    }

    /**
     * The screen implements this contract. login and register read its flags and field text, and
     * drive progress, messages, errors and OAuth start through it.
     */
    interface View {
        fun isLoggedIn(): Boolean
        fun startOAuthLogin(endpointAuthorize: Uri, endpointToken: Uri, clientId: String)
        fun showLoginScreen()
        fun showRegisterScreen()

        fun isWebRegistration(): Boolean
        fun getDomain(): String

        fun isVgOauthEnabled(): Boolean
        fun isCustomRegistration(): Boolean

        fun showProgress()
        fun hideProgress()

        fun isEmailValid(): Boolean
        fun getEmail(): String
        fun getPassword(): String

        fun showEmailError()
        fun showPasswordError()

        fun finishScreen()

        fun showMessage(message: String)

        fun showSuccess()
        fun showNetworkError()
    }
}
