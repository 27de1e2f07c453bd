package velrato.android.virtuagym.presentation.widget.splashscreen.presenter

import android.content.Context
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.presentation.base.Presenter
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import javax.inject.Inject

class AccessFragmentPresenter @Inject constructor() : Presenter() {
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var context: Context

    /**
     * Must be assigned before any click handler runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    interface View {
        val animationState: AccessFragment.AnimationState

        fun showEmailLengthError(minimumCharacters: Int)
        fun showEmailError()
        fun clearEmailError()
        fun showPasswordLengthError(minimumCharacters: Int)
        fun showPasswordError()
        fun clearPasswordError()
        fun login(login: String, password: String)
        fun signUp(login: String, password: String)
        fun showNoNetworkError()
        fun showDevMessage(message: String)
        fun startVgOauthLogin()
        fun showLoading()
        fun hideLoading()
    }

    /**
     * Checks the network and the minimum length of both fields, and runs [onSuccess] only when all checks pass.
     */
    fun validateCredentials(login: String, password: String, onSuccess: () -> Unit) {
        val isNetworkAvailable = networkDetector.isConnected
        // Offline, neither field is checked or cleared, so errors from an earlier attempt stay
        // visible.
        if (isNetworkAvailable) {
            // The same minimum applies to both fields and counts UTF-16 chars: a 5-char value
            // fails, a 6-char value passes.
            val minimumCharacters = 6

            val emailRequirementMet = login.length >= minimumCharacters
            val passwordRequirementMet = password.length >= minimumCharacters

            if (emailRequirementMet && passwordRequirementMet) {
                // Clears errors left by an earlier failed attempt before continuing.
                view.clearEmailError()
                view.clearPasswordError()
                onSuccess()
            } else {
                // Show errors
                if (!emailRequirementMet) {
                    view.showEmailLengthError(minimumCharacters)
                    view.showEmailError()
                }

                if (!passwordRequirementMet) {
                    view.showPasswordLengthError(minimumCharacters)
                    // The generic password error is shown only when the email passed, so at most
                    // one of showEmailError or showPasswordError fires, while both length errors
                    // can appear together.
                    if (emailRequirementMet) {
                        view.showPasswordError()
                    }
                }
            }
        } else {
            view.showNoNetworkError()
        }
    }

    /**
     * Called when the user clicks the "Log in" button.
     * @param email the email provided by the user
     * @param password the password provided by the user
     */
    fun onLoginClicked(email: String, password: String) {
        // When this preference is set, both fields are ignored and never validated. It defaults to
        // false when absent.
        if (VelratoAppBase.prefs.getBoolean("dev.force_vg_oauth_authentication", false)) {
            // Developer setting that forces VG OAuth authentication
            if (!VgOauthStatePrefsInteractor.getInstance(context).authState.isAuthorized) {
                view.startVgOauthLogin()
            }else{
                view.showDevMessage("User is already logged in")
            }
        } else {
            // Validate credentials only when VG OAuth authentication is not forced
            validateCredentials(email, password) {
                view.login(email, password)
            }
        }
    }

    /**
     * Called when the user clicks the "Sign up" button.
     * @param login the login provided by the user
     * @param password the password provided by the user
     */
    fun onSignUpClicked(login: String, password: String) {
        validateCredentials(login, password) { view.signUp(login, password) }
    }

    companion object
}
