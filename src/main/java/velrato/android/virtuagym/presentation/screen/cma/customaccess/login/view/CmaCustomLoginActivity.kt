/*
 * Shows a sign-in screen for connecting an account to a club, prefilling e-mail and password from
 * the CmaCustomRegistrationInfo carried in the launching intent. The activity is the presenter's
 * View: the presenter reads the typed credentials through the email and password properties, and
 * both the sign-in button and the password field's done action call presenter.attemptLogin. Field
 * errors and dialogs come back through the show methods. The access subscription is opened in
 * onResume and dropped in onPause, and hideProgress hands the registration info back with
 * RESULT_CANCELED before closing.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.applyScrollInsets
import velrato.android.common.extensions.applyToolbarScroll
import velrato.android.common.extensions.setClickListener
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter.CmaCustomLoginPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.model.CmaCustomRegistrationInfo
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_cma_connect_login.*
import javax.inject.Inject

class CmaCustomLoginActivity : BaseActivity(), CmaCustomLoginPresenter.View {

    @Inject
    lateinit var presenter: CmaCustomLoginPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cma_connect_login)

        // Injection must run before keyboardHelper, primaryColor or presenter are read, because
        // reading a lateinit field before it is assigned throws.
        Injector.getActivityComponent(this).injectCmaCustomLoginActivity(this)
        keyboardHelper.attach(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        supportActionBar?.setTitle(R.string.login_and_connect)

        applyToolbarScroll(scroll_view, toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        scroll_view.applyScrollInsets()

        val registrationInfo = this.registrationInfo

        val email = registrationInfo.email
        val club = registrationInfo.clubName
        val textWithTags = getString(R.string.connect_login_explanantion, email, club)

        val emailStartIndex = textWithTags.indexOf(email)
        val clubStartIndex = textWithTags.indexOf(club)

        // Highlight the e-mail address and club name in the brand color
        val connectText = SpannableString(textWithTags)
        connectText.setSpan(ForegroundColorSpan(primaryColor.getColorValue()), emailStartIndex, emailStartIndex + email.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        connectText.setSpan(ForegroundColorSpan(primaryColor.getColorValue()), clubStartIndex, clubStartIndex + club.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        connecting_text.text = connectText

        val registrationInfoLogin = registrationInfo

        // E-mail input is capped at 60 characters through the EMAIL filter. Pressing done moves
        // focus to the password field's inner EditText.
        email_edit_text.setInputFilters(arrayOf(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(60)))
        email_edit_text.setInputTypes(InputTypedEditText.CustomInputType.EMAIL)
        email_edit_text.inputText = registrationInfoLogin.email
        email_edit_text.setOnActionDoneListener(object : InputTypedEditText.OnActionDoneListener{
            override fun onActionDone() {
                password_edit_text.editText.requestFocus()
            }
        })

        // Passwords are capped at 30 characters with emoji filtered out. Here the done action
        // submits the login directly.
        password_edit_text.setInputFilters(arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(30)))
        password_edit_text.setInputTypes(InputTypedEditText.CustomInputType.PASSWORD)
        password_edit_text.inputText = registrationInfoLogin.password
        password_edit_text.setOnActionDoneListener(object : InputTypedEditText.OnActionDoneListener{
            override fun onActionDone() {
                presenter.attemptLogin()
            }
        })

        sign_in_button.setClickListener {
            presenter.attemptLogin()
        }

        forgot_password_button.setClickListener {
            presenter.navigator.openPasswordReset()
        }

        // presenter.view is this activity, assigned below, so this returns the registration info
        // to the caller as RESULT_CANCELED and closes the screen.
        create_new_account_button.setClickListener {
            presenter.view.hideProgress()
        }

        // The view is set before attachView, so it is already in place when the custom access
        // presenter is attached.
        presenter.view = this
        presenter.customAccessPresenter.attachView(presenter)
    }

    override fun getSettings(): AccessPresenter.Settings {
        val builder = AccessPresenter.Settings.Builder

        // Smart Lock is used only when the caller allows it (default true), the build is not a
        // custom flavour, and Play Services reports SUCCESS. In any other case the default saving
        // and auto-login settings are set off.
        val useGoogleSmartLock = intent.getBooleanExtra("extra_use_google_smart_lock", true) && !BuildFlavourConfig.enabled &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

        // These defaults are static fields on Settings, so the values written here also stay in
        // place for any Settings built later in the process.
        AccessPresenter.Settings.defaultSmartLockSaving = useGoogleSmartLock
        AccessPresenter.Settings.defaultSmartLockAutoLogin = useGoogleSmartLock

        AccessPresenter.Settings.defaultAutoPreload = true

        // build() runs only after the defaults above have been written.
        return builder.build()
    }

    /**
     * No progress indicator is shown. Starting an attempt only clears the error state left by a
     * previous attempt.
     */
    override fun showProgress() {
        email_edit_text.clearError()
        password_edit_text.clearError()
    }

    override fun hideProgress() {
        val registrationInfo = this.registrationInfo
        // The same registration info is written back into the intent, which is then returned as
        // the result, so the caller gets it even though the result is RESULT_CANCELED.
        intent.putExtra("extra_registration_info", registrationInfo)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Every close, including the one from hideProgress, plays the slide-out-to-right transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * The extra is read and cast again on every access. If it is absent, the cast of null to a
     * non-null type throws.
     */
    override val registrationInfo: CmaCustomRegistrationInfo get() {
        return intent.getSerializableExtra("extra_registration_info") as CmaCustomRegistrationInfo
    }

    override val email: String get() {
        return email_edit_text.inputText
    }

    override val password: String get() {
        return password_edit_text.inputText
    }

    override fun showEmailError() {
        email_edit_text.showError()
    }

    override fun showPasswordError() {
        password_edit_text.showError()
    }

    override fun showErrorMessage(messageResId: Int) {
        dialogFactory.getMessageDialogFromResource(messageResId).show()
    }

    override fun showNoNetwork() {
        val title = getString(R.string.signuplogin_error_network)
        val message = getString(R.string.signuplogin_error_network_message)

        dialogFactory.getMessageDialogWithTitle(title, message).show()
    }

    override fun onResume() {
        super.onResume()
        // Subscribing here and unsubscribing in onPause limits presenter work to the time the
        // screen is in the foreground.
        presenter.customAccessPresenter.accessPresenter.subscribe()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CMA_LOGIN_CONNECT);
    }

    override fun onPause() {
        super.onPause()
        val customAccessPresenter = presenter.customAccessPresenter
        customAccessPresenter.accessPresenter.unsubscribe()
        // The shared subscriptions container is cleared after unsubscribe, so anything it holds
        // from this session is released when the screen pauses.
        customAccessPresenter.subscriptions.clear()
    }
}
