/*
 * Validates the login form and passes the credentials and registration identifiers to
 * `CmaCustomAccessPresenter`. It also acts as that presenter's `View`, turning each returned
 * `ApiError` into an email or password field error or a message. Its `settings` come from
 * `view.getSettings()`, so `view` must be assigned before `CmaCustomAccessPresenter` reads them.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.domain.api.ApiError
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.model.CmaCustomRegistrationInfo

import javax.inject.Inject

class CmaCustomLoginPresenter @Inject constructor() : ScreenPresenter(), CmaCustomAccessPresenter.View {

    interface View {
        fun showProgress()
        fun hideProgress()
        fun showNoNetwork()
        fun showEmailError()
        fun showPasswordError()
        fun showErrorMessage(messageId: Int)
        val email: String
        val password: String
        val registrationInfo: CmaCustomRegistrationInfo
        fun getSettings(): AccessPresenter.Settings
    }

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var customAccessPresenter: CmaCustomAccessPresenter
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View

    // ---------------------------------------- CmaCustomAccessPresenter View ----------------------------------------

    override val settings: AccessPresenter.Settings
        get() = view.getSettings()

    /**
     * Each error is handled on its own, so a list with both an email error and a password error
     * marks both fields. Any other error shows its `messageId` resource.
     */
    override fun showErrors(errors: List<ApiError>) {
        for (error in errors) {
            when (error) {
                ApiError.EMAIL_INVALID,
                ApiError.EMAIL_TOO_SHORT,
                ApiError.EMAIL_TOO_LONG,
                ApiError.EMAIL_REQUIRED -> view.showEmailError()
                ApiError.PASSWORD_INVALID_CHARS,
                ApiError.PASSWORD_TOO_LONG,
                ApiError.PASSWORD_TOO_SHORT,
                ApiError.PASSWORD_REQUIRED -> view.showPasswordError()
                else -> view.showErrorMessage(error.messageId)
            }
        }
    }

    // ---------------------------------------- Attempt Login ----------------------------------------
    fun attemptLogin(){
        // Without a network connection the method returns before showing progress or running any
        // validation.
        if (!networkDetector.isConnected()){
            view.showNoNetwork()
            return
        }

        view.showProgress()
        val email = view.email
        // An empty email counts as invalid without calling `EmailValidator`.
        val isValid = email.isNotEmpty() && EmailValidator.isValid(email)
        if (!isValid) {
            view.showEmailError()
        }

        val password = view.password
        // Lengths from 6 to 30 inclusive are accepted. For example, 5 characters shows the
        // password error, and 30 characters proceeds.
        val isInvalid = password.length < 6 || password.length > 30
        if (isInvalid) {
            view.showPasswordError()
        } else {
            // `email` and `password` are read from the view again here. The identifiers come from
            // the view's `registrationInfo`.
            customAccessPresenter.connectAndLogin(view.email, view.password, view.registrationInfo.identifiers)
        }
    }
}
