/*
 * Drives the splash-screen access screen, where a user moves between a carousel layout, a sign-up
 * form and a login form, or signs in through an OAuth browser flow. The presenter calls the
 * fragment through its View interface to show errors and loading and to forward credentials, and
 * the fragment passes these on to its Listener. Layout changes work by cloning the root
 * ConstraintLayout into a ConstraintSet, editing the set and applying it under a short delayed
 * transition. animationState records which layout is showing. Dependencies are injected in
 * onCreate and the views are wired in onViewCreated; only after that does the fragment become the
 * presenter's view.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.listener.CallbackDispatcher
import db.AccessFocusListener
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.common.presentation.widget.text.AgreementOfUseSpanGenerator
import velrato.android.common.presentation.widget.viewpager.DisableableViewPager
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenter
import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenterOnSignUpClickedClosure
import velrato.android.virtuagym.pro.sportgooi.R
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import javax.inject.Inject

/**
 * Implements the presenter's View contract. Its own state lives in animationState, the saved
 * constraintSet and the carousel fields.
 */
class AccessFragment : Fragment(), AccessFragmentPresenter.View {
    /**
     * Receives the login, sign-up, cancel and state-change events. Because it is lateinit, it must
     * be set before any of those paths run, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    /**
     * The injector call in onCreate fills this and the other injected fields, so none of them may
     * be read earlier in the lifecycle.
     */
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var softKeyboardController: SoftKeyboardController
    @Inject
    lateinit var presenter: AccessFragmentPresenter

    /**
     * Created when an authorization flow starts or a result arrives without one. It is disposed in
     * onDestroy, or just before a new service replaces it.
     */
    lateinit var ssoAuthService: AuthorizationService

    /**
     * Starts at INITIAL. The companion's showSignUpState and showLoginState read it to decide
     * between switching forms and submitting the form already shown.
     */
    override var animationState = AnimationState.INITIAL
    lateinit var carouselFragment: FitnessCarouselFragment
    /**
     * Holds the layout snapshot taken at the end of setupCarousel. showInitialState applies it to
     * return to the first layout, so setupCarousel must have run for that restore to work.
     */
    private var constraintSet = ConstraintSet()

    /**
     * These lists and pagingEnabled are handed to the carousel when setupCarousel creates it, so
     * they need to be filled before that call.
     */
    val titles: MutableList<String> = mutableListOf()
    val subtitles: MutableList<String> = mutableListOf()
    val images: MutableList<Drawable> = mutableListOf()
    var pagingEnabled = true

    override fun clearEmailError() {
        requireView().findViewById<RoundedCornersInputEditText>(R.id.email).clearError()
    }

    override fun clearPasswordError() {
        requireView().findViewById<RoundedCornersInputEditText>(R.id.password).clearError()
    }

    override fun showNoNetworkError() {
        dialogFactory.getMessageDialogWithTitle(getString(R.string.signuplogin_error_network), getString(R.string.signuplogin_error_network_message)).show()
    }

    override fun showDevMessage(message: String) {
        dialogFactory.getMessageDialogFromText(message).show()
    }

    /**
     * Only moves focus to the field; the error text itself is set through showEmailLengthError.
     */
    override fun showEmailError() {
        requireView().findViewById<RoundedCornersInputEditText>(R.id.email).editText.requestFocus()
    }

    override fun showPasswordError() {
        requireView().findViewById<RoundedCornersInputEditText>(R.id.password).editText.requestFocus()
    }

    /**
     * If fragmentManager is null, nothing is created and carouselFragment stays uninitialized.
     * This is why showInitialState and disableCarouselPaging check isInitialized first.
     */
    fun setupCarousel() {
        fragmentManager?.let {
            carouselFragment = FitnessCarouselFragment()
            // commitAllowingStateLoss only schedules the transaction, so the carousel's fields
            // below are set before it is attached and builds its view.
            it.beginTransaction()
                    .replace(R.id.carousel_fragment_holder, carouselFragment)
                    .commitAllowingStateLoss()
            carouselFragment.titles = titles
            carouselFragment.subtitles = subtitles
            carouselFragment.drawables = images
            carouselFragment.frontPageEnabled = pagingEnabled
        }

        // Taken after the carousel holder is filled, this snapshot is the layout that
        // showInitialState later restores.
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.constraint_layout))
    }

    /**
     * Builds an AppAuth authorization-code request for the profile scope and launches it. The
     * result returns to onActivityResult under SSO_AUTHORIZATION_REQUEST_CODE.
     */
    override fun startVgOauthLogin() {
        // The dev.usetest preference only swaps the client id. Both cases use the same redirect
        // URI and the live endpoints.
        val clientId = if (VelratoAppBase.prefs.getBoolean("dev.usetest", false)) {
            resources.getString(R.string.test_vg_oauth_client_id)
        } else {
            resources.getString(R.string.vg_oauth_client_id)
        }
        val redirectUri = resources.getString(R.string.vg_oauth_redirect_uri)
        val serviceConfiguration = AuthorizationServiceConfiguration(
                Uri.parse(resources.getString(R.string.vg_oauth_authorization_endpoint_live)),
                Uri.parse(resources.getString(R.string.vg_oauth_token_endpoint_live)))
        val builder = AuthorizationRequest.Builder(serviceConfiguration, clientId,
                ResponseTypeValues.CODE, Uri.parse(redirectUri))
        builder.setScope("profile")
        val authRequest = builder.build()
        // Any previous service is disposed before being replaced, so its browser connection is
        // released rather than dropped with the old reference.
        if (::ssoAuthService.isInitialized) ssoAuthService.dispose()
        ssoAuthService = AuthorizationService(requireContext())

        val authIntent = ssoAuthService.getAuthorizationRequestIntent(authRequest)
        startActivityForResult(authIntent, SSO_AUTHORIZATION_REQUEST_CODE)
    }

    /**
     * Other request codes are left to the superclass call and otherwise ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (SSO_AUTHORIZATION_REQUEST_CODE == requestCode) {
            // The flow was started only from startVgOauthLogin with this request code, so the
            // result is expected to carry an intent; both the response and the exception are read
            // from that same intent.
            val response = AuthorizationResponse.fromIntent(data!!)
            val ex = AuthorizationException.fromIntent(data)
            // The stored auth state takes both the response and the exception before any token
            // exchange, so a failed authorization is recorded as well.
            VgOauthStatePrefsInteractor.getInstance(presenter.context).updateAuthState(response, ex)
            // When the response is null, as after a failed or cancelled authorization, no token
            // request is made and only the stored state changes.
            response?.createTokenExchangeRequest()?.let {
                // This reuses the service created in startVgOauthLogin; a fragment recreated
                // while the browser was open creates its own here.
                if (!::ssoAuthService.isInitialized) ssoAuthService = AuthorizationService(requireContext())
                // The authorization code is exchanged for tokens asynchronously, and the outcome
                // is delivered to the presenter through CallbackDispatcher.
                ssoAuthService.performTokenRequest(
                        it,
                        CallbackDispatcher(presenter)
                )
            }
        }
    }

    /**
     * Returns from either form to the first layout. It restarts the carousel, clears the field
     * errors, hides the keyboard, restores the saved constraints and fades the blur out, then
     * reports INITIAL to the listener.
     */
    fun showInitialState() {
        if (::carouselFragment.isInitialized) {
            // Inside apply the receiver is the carousel, so requireView here finds the pager in
            // the carousel's own view, which must already exist.
            carouselFragment.apply {
                autoSwitchEnabled = true
                requireView().findViewById<DisableableViewPager>(R.id.pager).pagingEnabled = true
                switchPageEveryXSeconds()
            }
        }

        clearEmailError()
        clearPasswordError()

        softKeyboardController.hideKeyboard(
                requireView().findViewById<RoundedCornersInputEditText>(R.id.email).windowToken)

        // The transition must begin before applyTo, so it captures the current layout as its start
        // and animates to the restored constraints.
        TransitionManager.beginDelayedTransition(
                requireView().findViewById<ViewGroup>(R.id.constraint_layout),
                createTransition()
        )

        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.constraint_layout))
        UIExtensionsUtils.fadeOut(requireView().findViewById<View>(R.id.blur))
        animationState = AnimationState.INITIAL

        listener.onAnimationStateChanged(animationState)
    }

    /**
     * Runs all changes together over 200 milliseconds; both state builders in the companion reuse
     * it.
     */
    private fun createTransition(): AutoTransition {
        val transition = AutoTransition()
        transition.ordering = TransitionSet.ORDERING_TOGETHER
        transition.duration = 200
        return transition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads userDetails and presenter.
        Injector.getFragmentComponent(this).injectAccessFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_access, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the service left from the last authorization flow.
        if (::ssoAuthService.isInitialized) ssoAuthService.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The email field gets the EMAIL filter and a 50-character cap. The password field below
        // gets a NO_EMOJI filter and a 30-character cap.
        requireView().findViewById<RoundedCornersInputEditText>(R.id.email).setInputFilters(arrayOf<InputFilter>(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(50)))
        requireView().findViewById<RoundedCornersInputEditText>(R.id.email).setInputTypes(InputTypedEditText.CustomInputType.EMAIL)
        requireView().findViewById<RoundedCornersInputEditText>(R.id.email).editText.onFocusChangeListener = AccessFocusListener(this, 1)
        requireView().findViewById<RoundedCornersInputEditText>(R.id.email).setOnActionDoneListener(AccessFragmentInitEmailInputFieldClosure2(this))

        requireView().findViewById<RoundedCornersInputEditText>(R.id.password).setInputFilters(arrayOf<InputFilter>(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(30)))
        requireView().findViewById<RoundedCornersInputEditText>(R.id.password).setInputTypes(InputTypedEditText.CustomInputType.PASSWORD)
        requireView().findViewById<RoundedCornersInputEditText>(R.id.password).editText.onFocusChangeListener = AccessFocusListener(this, 0)
        requireView().findViewById<RoundedCornersInputEditText>(R.id.password).setOnActionDoneListener(AccessFragmentInitPasswordInputFieldClosure2(this))

        requireView().findViewById<View>(R.id.log_in_text_button).apply {
            UIExtensionsUtils.setOnClick(this, AccessFragmentInitClickListenersClosure(this@AccessFragment))
        }

        requireView().findViewById<View>(R.id.sign_up_text_button).apply {
            UIExtensionsUtils.setOnClick(this, AccessFragmentInitClickListenersClosure2(this@AccessFragment))
        }

        requireView().findViewById<View>(R.id.login_button).apply {
            UIExtensionsUtils.setOnClick(this, AccessFragmentInitClickListenersClosure3(this@AccessFragment))
        }

        requireView().findViewById<View>(R.id.sign_up_button).apply {
            UIExtensionsUtils.setOnClick(this, AccessFragmentInitClickListenersClosure4(this@AccessFragment))
        }


        requireView().findViewById<View>(R.id.cancel_button).apply {
            UIExtensionsUtils.setOnClick(this, AccessFragmentInitClickListenersClosure5(this@AccessFragment))
        }

        requireView().findViewById<View>(R.id.forgot_password_button).apply {
            UIExtensionsUtils.setOnClick(this, AccessFragmentInitClickListenersClosure6(this@AccessFragment))
        }

        requireView().findViewById<View>(R.id.dev_settings_button).apply {
            UIExtensionsUtils.setOnClick(this, AccessFragmentInitClickListenersClosure7(this@AccessFragment))
        }
        if (!userDetails.hasCoachingFeatures()) {
            requireView().findViewById<View>(R.id.missing_facebook_login_button).apply {
                UIExtensionsUtils.setOnClick(this, AccessFragmentInitClickListenersClosure8(this@AccessFragment))
            }
        }

        // The application context is used to build the span text. activity!! throws if the
        // fragment is not attached at this point.
        activity!!.applicationContext.let { context ->
            val builder = AgreementOfUseSpanGenerator.createAgreementSpan(context, {
            }, AccessFragmentInitAgreementOfUseTextSpanClosure3(this),
                    AccessFragmentInitAgreementOfUseTextSpanClosure2(this),
                    AgreementOfUseSpanGenerator.Style.BOLD)
            val agreementOfUse = requireView().findViewById<TextView>(R.id.agreement_of_use)

            agreementOfUse.text = builder
            agreementOfUse.setHighlightColor(Color.parseColor("#11000000"))
            // LinkMovementMethod lets the clickable spans in the agreement text receive taps.
            agreementOfUse.movementMethod = LinkMovementMethod.getInstance()
        }

        requireView().findViewById<View>(R.id.constraint_layout).apply {
            UIExtensionsUtils.applyWindowInsets(this)
        }

        // Below API 23 the blur views are hidden and a plain overlay is shown in their place. From
        // API 23 on, only the overlay is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            UIExtensionsUtils.gone(requireView().findViewById<View>(R.id.blur_view))
            UIExtensionsUtils.gone(requireView().findViewById<View>(R.id.blur_shadow))
            UIExtensionsUtils.visible(requireView().findViewById<View>(R.id.overlay_view))
        } else {
            UIExtensionsUtils.gone(requireView().findViewById<View>(R.id.overlay_view))
        }

        // The presenter gets its view only after every field and button is wired, so its callbacks
        // find the views ready.
        presenter.view = this
        showDevSettingsButton()
    }

    /**
     * Sets the dev settings button to gone. onViewCreated calls it last, after that button's click
     * handler was attached.
     */
    fun showDevSettingsButton() {
        requireView().findViewById<View>(R.id.dev_settings_button).apply {
            UIExtensionsUtils.gone(this)
        }
    }

    /**
     * Stops automatic switching and swiping while a form is shown, and clears the carousel's
     * subscriptions. showInitialState turns both back on and calls switchPageEveryXSeconds again.
     */
    fun disableCarouselPaging() {
        if (::carouselFragment.isInitialized) {
            carouselFragment.apply {
                autoSwitchEnabled = false
                requireView().findViewById<DisableableViewPager>(R.id.pager).pagingEnabled = false
                subscriptions.clear()
            }
        }
    }

    /**
     * The minimum is inserted into the validate_minimum_required string, so a minimum of 6 shows
     * that number in the message under the password field.
     */
    override fun showPasswordLengthError(minimum: Int) {
        requireView().findViewById<RoundedCornersInputEditText>(R.id.password).setErrorText(
                resources.getString(R.string.validate_minimum_required, minimum))
    }

    override fun showEmailLengthError(minimum: Int) {
        requireView().findViewById<RoundedCornersInputEditText>(R.id.email).setErrorText(
                resources.getString(R.string.validate_minimum_required, minimum))
    }

    /**
     * Forwards the credentials unchanged to the listener; signUp below does the same for sign-up.
     */
    override fun login(email: String, password: String) {
        listener.onLogin(email, password)
    }

    override fun signUp(email: String, password: String) {
        listener.onSignUp(email, password)
    }

    fun notifyCancelRequested() {
        listener.onCancel()
    }

    // While a request runs, the login and sign-up buttons cannot be pressed again.
    override fun showLoading() {
        requireView().findViewById<View>(R.id.login_button).isEnabled = false
        requireView().findViewById<View>(R.id.sign_up_button).isEnabled = false
    }

    override fun hideLoading() {
        requireView().findViewById<View>(R.id.login_button).isEnabled = true
        requireView().findViewById<View>(R.id.sign_up_button).isEnabled = true
    }

    /**
     * INITIAL is the carousel layout, and SIGN_UP and LOGIN are the two forms. Each value is set
     * just before the listener hears of it.
     */
    enum class AnimationState {
        INITIAL, SIGN_UP, LOGIN
    }

    interface Listener {
        fun onCancel()
        fun onSignUp(email: String, password: String)
        fun onLogin(email: String, password: String)
        fun onAnimationStateChanged(state: AnimationState)
    }

    companion object {
        /**
         * Identifies the authorization result in onActivityResult; any other request code reaching
         * that method is ignored by this fragment.
         */
        private const val SSO_AUTHORIZATION_REQUEST_CODE = 35
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showSignUpState(fragment: AccessFragment) {
            // This method works in two steps. Called while SIGN_UP is already shown, it validates
            // the entered email and password, and the closure carries them to the presenter's
            // sign-up handling. Called from INITIAL or LOGIN, it switches the layout to the
            // sign-up form instead. For example, the first call from INITIAL sets SIGN_UP, and a
            // second call submits.
            if (fragment.animationState === AnimationState.SIGN_UP) {
                val email = fragment.requireView().findViewById<RoundedCornersInputEditText>(R.id.email).inputText
                val password = fragment.requireView().findViewById<RoundedCornersInputEditText>(R.id.password).inputText
                fragment.presenter.validateCredentials(email, password,
                        AccessFragmentPresenterOnSignUpClickedClosure(fragment.presenter, email, password))
            } else {
                fragment.disableCarouselPaging()
                // A fresh set is cloned from the current layout instead of the saved
                // constraintSet. This keeps the saved snapshot as the layout that showInitialState
                // returns to.
                ConstraintSet().let { constraintSet ->
                    constraintSet.clone(fragment.requireView().findViewById<ConstraintLayout>(R.id.constraint_layout))
                    // The bottom constraints are cleared and the sign-up button is pinned under
                    // the input fields, so the form shows the fields followed directly by the
                    // button.
                    constraintSet.clear(R.id.input_fields, ConstraintSet.BOTTOM)
                    constraintSet.clear(R.id.sign_up_button, ConstraintSet.BOTTOM)
                    constraintSet.connect(R.id.sign_up_button, ConstraintSet.TOP, R.id.input_fields, ConstraintSet.BOTTOM, 0)
                    constraintSet.setVisibility(R.id.sign_up_text_button, ConstraintSet.INVISIBLE)
                    constraintSet.setVisibility(R.id.log_in_text_button, ConstraintSet.INVISIBLE)
                    constraintSet.setVisibility(R.id.text_button_divider, ConstraintSet.INVISIBLE)
                    constraintSet.setVisibility(R.id.sign_up_button, ConstraintSet.VISIBLE)
                    constraintSet.setVisibility(R.id.login_button, ConstraintSet.INVISIBLE)
                    constraintSet.setVisibility(R.id.cancel_button, ConstraintSet.VISIBLE)
                    constraintSet.setVisibility(R.id.input_fields, ConstraintSet.VISIBLE)
                    constraintSet.setVisibility(R.id.agreement_of_use, ConstraintSet.VISIBLE)

                    // Started before applyTo so the switch to the sign-up layout animates.
                    TransitionManager.beginDelayedTransition(
                            fragment.requireView().findViewById<ViewGroup>(R.id.constraint_layout),
                            fragment.createTransition()
                    )

                    constraintSet.applyTo(fragment.requireView().findViewById<ConstraintLayout>(R.id.constraint_layout))
                    // The state is set before the listener is told, so a listener reading
                    // animationState already sees SIGN_UP.
                    fragment.animationState = AnimationState.SIGN_UP
                    fragment.listener.onAnimationStateChanged(AnimationState.SIGN_UP)

                    UIExtensionsUtils.visible(fragment.requireView().findViewById<View>(R.id.blur))
                    UIExtensionsUtils.fadeIn(fragment.requireView().findViewById<View>(R.id.blur))

                    // Opens the keyboard on the email field only while the fragment still has a
                    // context.
                    fragment.takeIf { it1 -> it1.context != null }?.softKeyboardController?.showKeyboard(
                            fragment.requireView().findViewById<RoundedCornersInputEditText>(R.id.email).editText)
                }
            }
        }

        @JvmStatic
        fun showLoginState(fragment: AccessFragment) {
            // In LOGIN, the entered credentials go straight to presenter.onLoginClicked, with no
            // validateCredentials step here as on the sign-up path. In any other state, the layout
            // switches to the login form.
            if (fragment.animationState === AnimationState.LOGIN) {
                fragment.presenter.onLoginClicked(fragment.requireView().findViewById<RoundedCornersInputEditText>(R.id.email).inputText,
                        fragment.requireView().findViewById<RoundedCornersInputEditText>(R.id.password).inputText)
            } else {
                fragment.disableCarouselPaging()
                ConstraintSet().let { constraintSet ->
                    constraintSet.clone(fragment.requireView().findViewById<ConstraintLayout>(R.id.constraint_layout))
                    // Uses the same stacking as the sign-up form, but with the login button under
                    // the fields; the forgot-password button is also made visible.
                    constraintSet.clear(R.id.input_fields, ConstraintSet.BOTTOM)
                    constraintSet.clear(R.id.login_button, ConstraintSet.BOTTOM)
                    constraintSet.connect(R.id.login_button, ConstraintSet.TOP, R.id.input_fields, ConstraintSet.BOTTOM, 0)
                    constraintSet.setVisibility(R.id.sign_up_text_button, ConstraintSet.INVISIBLE)
                    constraintSet.setVisibility(R.id.log_in_text_button, ConstraintSet.INVISIBLE)
                    constraintSet.setVisibility(R.id.text_button_divider, ConstraintSet.INVISIBLE)
                    constraintSet.setVisibility(R.id.sign_up_button, ConstraintSet.INVISIBLE)
                    constraintSet.setVisibility(R.id.login_button, ConstraintSet.VISIBLE)
                    constraintSet.setVisibility(R.id.cancel_button, ConstraintSet.VISIBLE)
                    constraintSet.setVisibility(R.id.input_fields, ConstraintSet.VISIBLE)
                    constraintSet.setVisibility(R.id.forgot_password_button, ConstraintSet.VISIBLE)

                    // The missing_facebook_login_button appears only for users without coaching
                    // features, the same condition under which onViewCreated attached its click
                    // handler.
                    if (!fragment.userDetails.hasCoachingFeatures()) {
                        constraintSet.setVisibility(R.id.missing_facebook_login_button, ConstraintSet.VISIBLE)
                    }

                    TransitionManager.beginDelayedTransition(
                            fragment.requireView().findViewById<ViewGroup>(R.id.constraint_layout),
                            fragment.createTransition()
                    )

                    constraintSet.applyTo(fragment.requireView().findViewById<ConstraintLayout>(R.id.constraint_layout))
                    // Set before notifying the listener, as in showSignUpState.
                    fragment.animationState = AnimationState.LOGIN
                    fragment.listener.onAnimationStateChanged(AnimationState.LOGIN)

                    UIExtensionsUtils.visible(fragment.requireView().findViewById<View>(R.id.blur))
                    UIExtensionsUtils.fadeIn(fragment.requireView().findViewById<View>(R.id.blur))

                    fragment.takeIf { it.context != null }?.softKeyboardController?.showKeyboard(
                            fragment.requireView().findViewById<RoundedCornersInputEditText>(R.id.email).editText)
                }
            }
        }
    }
}
