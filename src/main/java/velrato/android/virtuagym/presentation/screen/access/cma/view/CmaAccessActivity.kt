/*
 * Runs a sign-in screen whose email and password fields, agreement text and buttons are set up in
 * onCreate and handed to an injected presenter, which calls back into this activity through the
 * View methods below. Resource flags and a developer preference decide which controls stay
 * visible; onCreate itself calls those View methods to apply them. The OAuth path starts in
 * startOAuthLogin, which opens an AppAuth authorization intent; its result returns in
 * onActivityResult, where the auth state is stored and an authorization code is exchanged for
 * tokens. Dagger injection in onCreate must come before any injected field is touched, and onPause
 * and onResume pair the presenter's subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.button.MaterialButton
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.onImeAction
import velrato.android.common.extensions.show
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.common.presentation.widget.text.AgreementOfUseSpanGenerator
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import app.cardio.DialogShower
import layoutlisteners.LayoutListener
import tokenhandlers.TokenResponseHandler
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * The View methods here are reached both by the presenter and directly by onCreate through the
 * presenter's view reference, which onCreate points at this instance.
 */
class CmaAccessActivity : BaseActivity(), CmaAccessPresenter.View {

    /**
     * Gives access to the access sub-presenter, analytics, navigator and OAuth state store used
     * across this activity; lateinit, so any use before the injection call in onCreate throws.
     */
    @Inject
    lateinit var presenter: CmaAccessPresenter

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    /**
     * Builds every dialog on this screen: the signup success message, the password-reset prompt
     * and plain text messages.
     */
    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Created in startOAuthLogin, or in onActivityResult for an OAuth result, and disposed in
     * onDestroy; being lateinit, each access outside those creators is guarded by isInitialized.
     */
    lateinit var ssoAuthService: AuthorizationService
    var pendingRequestCode: Int = 0
    var startFocusEnabled: Boolean = true
    // Height of the card content on the first layout pass; 0 until it has been measured.
    var cardContentHeight: Int = 0
    // The bottom sheet slides in once, on the first layout pass; the layout listener clears this.
    var shouldAnimateBottomSheet: Boolean = true

    companion object {
        /**
         * The three request codes differ, so onActivityResult can tell each returning activity
         * apart.
         */
        private const val REQUEST_EXISTING_ACCOUNT = 20
        private const val VG_OAUTH_RC_INTENT = 35
        private const val REQUEST_REGISTRATION = 19
        /**
         * Read by buildSettings; when the launching intent does not carry it, Smart Lock counts as
         * wanted.
         */
        private const val KEY_USE_SMART_LOCK = "extra_use_google_smart_lock"
    }

        /**
         * Called once from onCreate when the access view gets its presenter, so it needs the
         * activity's intent and context. Example: no extra, a flavour without Google Fit support
         * and Play Services reporting SUCCESS gives both Smart Lock flags true; any other result
         * code gives both false. Auto preload is set on in every case.
         */
        fun buildSettings(): AccessPresenter.Settings {
            val builder = AccessPresenter.Settings.Builder
        
            // Determine if a GooglePlay Services version we are interested
            // in using is available.
            var googleFit = false
            val useSmartLock = intent.getBooleanExtra(KEY_USE_SMART_LOCK, true)
            // The Play Services check runs only when Smart Lock is wanted and the flavour does not
            // support Google Fit; otherwise both Smart Lock flags are set off.
            if (useSmartLock && !BuildFlavourConfig.supportsGoogleFit) {
                val checker = GoogleApiAvailability.getInstance()
                // Any ConnectionResult other than SUCCESS, such as a missing or outdated Play
                // Services, leaves googleFit false.
                googleFit = checker.isGooglePlayServicesAvailable(
                        this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                ) == ConnectionResult.SUCCESS
            }
        
            builder.defaultSmartLockSaving = googleFit
            builder.defaultSmartLockAutoLogin = googleFit
        
            builder.defaultAutoPreload = true
        
            return builder.build()
        }

    
    /**
     * Routes results by request code; codes this screen does not start fall through to the empty
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only RESULT_OK reacts; a cancelled flow shows nothing and tracks nothing.
            REQUEST_EXISTING_ACCOUNT -> if (resultCode == Activity.RESULT_OK) {
                dialogFactory.getMessageDialogWithTitleResource(
                        R.string.signuplogin_success,
                        R.string.alternative_signup_success_message
                ).show()
                // Records the signup with its method parameter set to "email".
                presenter.firebaseAnalyticsInteractor.trackActionWithParameters(
                        AnalyticsEvent.ACTION_SIGNUP_SUCCESSFUL, AnalyticsParameterBuilder()
                        .addParameter(AnalyticsParameterEvent.METHOD, "email")
                )
            }
            // Shows the unlocked-account dialog only when registration returned RESULT_OK.
            REQUEST_REGISTRATION -> if (resultCode == Activity.RESULT_OK) {
                DialogShower.showDialog(
                        R.string.account_unlocked_title,
                        dialogFactory, R.string.account_unlocked_message
                )
            }
            
                VG_OAUTH_RC_INTENT -> {
                    // AppAuth puts either a response or an exception into the result intent;
                    // fromIntent returns null for the one that is absent.
                    val response = AuthorizationResponse.fromIntent(data!!)
                    val ex = AuthorizationException.fromIntent(data)
                    val cmaAccessPresenter = presenter
                    // Set in startOAuthLogin; an instance recreated while the browser was open
                    // creates its own here.
                    if (!::ssoAuthService.isInitialized) ssoAuthService = AuthorizationService(this)
                    val authService = ssoAuthService
        
                    // The state is updated before any token request, so a failed or cancelled
                    // authorization is stored too.
                    cmaAccessPresenter.vgOauthStatePrefsInteractor.updateAuthState(response, ex)
        
                    // authorization completed
                    if (response != null) {
                        // Exchanges the authorization code for tokens; the outcome arrives later
                        // in TokenResponseHandler, which holds the presenter. With no response
                        // nothing further happens here.
                        authService.performTokenRequest(
                                response.createTokenExchangeRequest(),
                                TokenResponseHandler(cmaAccessPresenter)
                        )
                    }
                }
            
            else -> {
            }
        }
        // Runs for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_access_cma)
        
            // Setup Dagger injection
            Injector.getActivityComponent(this).injectCmaAccessActivity(this)
        
            keyboardHelper.attach(this)
        
            // Tints the email and password field backgrounds white and, below, the login button in
            // the action bar color and the register button white.
            ViewCompat.setBackgroundTintList(
                    findViewById(R.id.email),
                    ColorStateList.valueOf(Color.WHITE)
            )
            ViewCompat.setBackgroundTintList(
                    findViewById(R.id.password),
                    ColorStateList.valueOf(Color.WHITE)
            )
        
            val brandColor = ResourcesCompat.getColor(resources, R.color.bg_action_bar, null)
            ViewCompat.setBackgroundTintList(
                    findViewById(R.id.login_button),
                    ColorStateList.valueOf(brandColor)
            )
            val white = ResourcesCompat.getColor(resources, com.brightcove.player.R.color.white, null)
            ViewCompat.setBackgroundTintList(
                    findViewById(R.id.register_button),
                    ColorStateList.valueOf(white)
            )
            
                val viewTreeObserver = findViewById<ConstraintLayout>(R.id.root_view).viewTreeObserver
                // The listener gets the activity itself, so on later layout passes it can read and
                // change the layout-state fields declared above.
                viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this))
            
            
            // The password variation masks typed characters.
            findViewById<RoundedCornersInputEditText>(R.id.password)
                    .editText
                    .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            findViewById<RoundedCornersInputEditText>(R.id.password)
                    .editText
                    .onImeAction(CmaAccessActivitySetPasswordActionDoneListenerClosure(this))
            // The email field's keyboard action goes to its own closure; the password field's goes
            // to the done-listener closure.
            findViewById<RoundedCornersInputEditText>(R.id.email)
                    .editText
                    .onImeAction(CmaAccessActivityInitEmailFieldClosure(this))
        
            setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        
            findViewById<RoundedCornersInputEditText>(R.id.password)
                    .editText
                    .onImeAction(CmaAccessActivitySetPasswordActionDoneListenerClosure(this))
        
            // The three closures handle taps on the separate links inside the agreement text.
            val agreementSpan = AgreementOfUseSpanGenerator.createAgreementSpan(
                    applicationContext,
                    CmaAccessActivitySetAgreementOfUseTextAgreementSpanClosure(this),
                    CmaAccessActivitySetAgreementOfUseTextAgreementSpanClosure2(this),
                    CmaAccessActivitySetAgreementOfUseTextAgreementSpanClosure3(this),
                    AgreementOfUseSpanGenerator.Style.PRIMARY_LIGHT
            )
            findViewById<TextView>(R.id.agreement_of_use).text = agreementSpan
            findViewById<TextView>(R.id.agreement_of_use).highlightColor = Color.parseColor("#11000000")
            // Without LinkMovementMethod the clickable spans would not receive taps; the highlight
            // color set above tints a link while it is pressed.
            findViewById<TextView>(R.id.agreement_of_use).movementMethod = LinkMovementMethod.getInstance()
        
            // Login, register, forgot-password and developer-settings taps each go to their own
            // closure.
            findViewById<BrandAwareRoundedButton>(R.id.login_button).onClick(CmaAccessActivityInitClickListenersClosure(this))
        
            findViewById<BrandAwareRoundedButton>(R.id.register_button).onClick(CmaAccessActivityInitClickListenersClosure2(this))
        
            findViewById<AppCompatTextView>(R.id.forgot_password_button).onClick(CmaAccessActivityInitClickListenersClosure3(this))
        
            findViewById<MaterialButton>(R.id.dev_settings_button).onClick(CmaAccessActivityInitClickListenersClosure4(this))
        
            val p = presenter
            // Set before the View calls below, which all go through p.view and so reach this
            // activity.
            p.view = this
        
            val context = p.context
            // With a null context the interactor is left as it was; onActivityResult later relies
            // on it for OAuth results.
            if (context != null) {
                p.vgOauthStatePrefsInteractor = VgOauthStatePrefsInteractor.getInstance(context.applicationContext)
            }
        
            val accessView = p.accessView
        
            // Settings are built now, while the launching intent is available.
            accessView.attachPresenter(p.accessPresenter, buildSettings())
        
            val view = p.view
            // Example: email registration on and OAuth off makes this false, so the first branch
            // keeps the register button. With OAuth on, the else branch runs whatever the flags
            // say, and showSuccess also hides the email, password and forgot-password controls.
            val noRegistrationOptionsEnabled = !(view.isEmailValid() || view.isWebRegistration() || view.isCustomRegistration())
        
            // With at least one registration option enabled and OAuth off, the register button is
            // shown; otherwise the register button and the "or" divider are removed entirely.
            if (!noRegistrationOptionsEnabled && !view.isVgOauthEnabled()) {
                view.showNetworkError()
            } else {
                view.showRegisterScreen()
                if (view.isVgOauthEnabled()) {
                    view.showSuccess()
                }
            }
            // An empty login_issues_url string leaves the login issues button untouched; any
            // non-empty value shows it and sets its click handler.
            val hasDomain = view.getDomain().length > 0
            if (hasDomain) view.hideProgress()
            // Hides the developer settings button at the end of every onCreate, after its click
            // listener was attached above.
            view.finishScreen()
        }

        override fun onPause() {
            super.onPause()
            // Stops the access presenter and drops pending subscriptions while the screen is not
            // in the foreground; onResume subscribes again.
            presenter.accessPresenter.unsubscribe()
            presenter.subscriptions.clear()
        }

        override fun onResume() {
            super.onResume()
            presenter.accessPresenter.subscribe()
            // The screen view is tracked on each resume, so returning from another activity counts
            // again.
            presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.CMA_ACCESS)
        }

        override fun onDestroy() {
            super.onDestroy()
            // Skips disposal when no OAuth login or result created the service.
            if (::ssoAuthService.isInitialized) ssoAuthService.dispose()
        }

    
            override fun startOAuthLogin(authorizationUri: Uri, tokenUri: Uri, clientId: String) {
                // The redirect URI comes from resources and must match the one registered for
                // clientId, or the browser cannot return the result here.
                val redirectUri = Uri.parse(resources.getString(R.string.vg_oauth_redirect_uri))
                val serviceConfig = AuthorizationServiceConfiguration(authorizationUri, tokenUri)
        
                // Requests the authorization code response type; the code is exchanged for tokens
                // in onActivityResult.
                val builder = AuthorizationRequest.Builder(
                        serviceConfig, clientId, net.openid.appauth.ResponseTypeValues.CODE, redirectUri).build()
        
                // A previous service is disposed before being replaced, so repeated logins do not
                // leave one behind.
                if (::ssoAuthService.isInitialized) ssoAuthService.dispose()
                ssoAuthService = AuthorizationService(this)
                val authIntent = ssoAuthService.getAuthorizationRequestIntent(builder)
                // The result returns under VG_OAUTH_RC_INTENT and is handled in onActivityResult.
                startActivityForResult(authIntent, VG_OAUTH_RC_INTENT)
            }
    
    override fun showLoginScreen() {
        // Shows the extra password-reset information as a prompt; OK dismisses it and opens
        // password reset, cancel only cancels the dialog.
        val promptDialog = dialogFactory.getPromptDialogWithMessage(getString(R.string.forget_password_extra_info))
        promptDialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
                presenter.navigator.openPasswordReset()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        promptDialog.show()
    }

    /**
     * Removes the register button together with the "or" text and both dividers, so no stray
     * separator remains.
     */
    override fun showRegisterScreen() {
        findViewById<BrandAwareRoundedButton>(R.id.register_button).gone()

        findViewById<AppCompatTextView>(R.id.or_text).gone()
        findViewById<View>(R.id.or_left_divider).gone()
        findViewById<View>(R.id.or_right_divider).gone()
    }

    override fun showMessage(message: String) {
        dialogFactory.getMessageDialogFromText(message).show()
    }

    override fun showNetworkError() {
        // Makes the register button visible again.
        findViewById<BrandAwareRoundedButton>(R.id.register_button).show()
    }

    /**
     * Shows the login issues button and, on tap, opens the login_issues_url page in
     * WebPageActivity titled with the login issues string, with a push-in-from-right transition.
     */
    override fun hideProgress() {
        findViewById<AppCompatTextView>(R.id.login_issues_button).show()
        findViewById<AppCompatTextView>(R.id.login_issues_button).onClick {
            val navigator = presenter.navigator
            val intent = WebPageActivity.createIntent(
                    navigator.activity, presenter.view.getDomain(),
                    navigator.activity.getString(R.string.action_login_issues), false, false, false
            )
            navigator.startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    override fun showProgress() {
        // Hides the keyboard through the email field's window token.
        softKeyboardController.hideKeyboard(findViewById<RoundedCornersInputEditText>(R.id.email).windowToken)
    }

    override fun showSuccess() {
        // Removes the email and password fields and the forgot-password link from layout.
        findViewById<RoundedCornersInputEditText>(R.id.email).gone()
        findViewById<RoundedCornersInputEditText>(R.id.password).gone()
        findViewById<AppCompatTextView>(R.id.forgot_password_button).gone()
    }

    /**
     * True whenever the extra password-reset information string is not empty.
     */
    override fun isLoggedIn() = getString(R.string.forget_password_extra_info).isNotEmpty()

    /**
     * Returns the login issues URL resource; onCreate checks its length, and the login issues tap
     * opens it.
     */
    override fun getDomain(): String = getString(R.string.login_issues_url)

    override fun getPassword(): String = findViewById<RoundedCornersInputEditText>(R.id.password).editText.text.toString()

    override fun getEmail(): String = findViewById<RoundedCornersInputEditText>(R.id.email).editText.text.toString()

    /**
     * Either the resource flag or the developer preference turns OAuth on; the preference is false
     * when absent.
     */
    override fun isVgOauthEnabled(): Boolean = resources.getBoolean(R.bool.vg_oauth_enabled) ||
                VelratoAppBase.prefs.getBoolean("dev.force_vg_oauth_authentication", false)

    /**
     * Each of these three returns one registration resource flag; onCreate treats any of them as a
     * registration option.
     */
    override fun isEmailValid(): Boolean = resources.getBoolean(R.bool.email_registration_enabled)

    override fun isWebRegistration(): Boolean = resources.getBoolean(R.bool.web_page_registration_enabled)

    override fun isCustomRegistration(): Boolean = resources.getBoolean(R.bool.custom_id_registration_enabled)

    override fun showEmailError() {
        // Opens the keyboard on the email field so the user can correct it; showPasswordError does
        // the same for the password field.
        softKeyboardController.showKeyboard(findViewById<RoundedCornersInputEditText>(R.id.email).editText)
    }

    override fun showPasswordError() {
        softKeyboardController.showKeyboard(findViewById<RoundedCornersInputEditText>(R.id.password).editText)
    }

    override fun finishScreen() {
        // Removes the developer settings button from layout.
        findViewById<MaterialButton>(R.id.dev_settings_button).gone()
    }
}
