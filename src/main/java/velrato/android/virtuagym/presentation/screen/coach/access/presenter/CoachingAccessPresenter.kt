/*
 * Runs email login for the coaching screens and follows it through the login sync to the home
 * screen. loginWithEmail shows progress, sends the access request asynchronously and hands the
 * answer to LoginEmailResponseAction. On success that action starts the unique login sync and logs
 * an analytics event, and if the view is active it saves the credentials through the smart-lock
 * presenter. On failure it hides progress, shows an error dialog and deletes the stored
 * credential. Credentials retrieved by smart lock loop back into loginWithEmail. The sync-finished
 * action then calls onLoggedIn, which chooses between home and an error.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter

import androidx.fragment.app.FragmentActivity
import androidx.work.ExistingWorkPolicy

import com.google.android.gms.auth.api.credentials.Credential

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeSingleAction
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter
import velrato.android.common.presentation.google.smartlock.view.GoogleSmartLockView
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.preload.FitnessPreloader
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class CoachingAccessPresenter @Inject constructor() : Presenter(), GoogleSmartLockView {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var fitnessPreloader: FitnessPreloader

    @Inject
    lateinit var emailAccessRequester: EmailAccessRequester

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var sessionHandler: SessionHandler

    @Inject
    lateinit var googleSmartLockPresenter: GoogleSmartLockPresenter

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Must be assigned before any method that shows progress or errors; otherwise the lateinit
     * access throws.
     */
    lateinit var view: View

    /**
     * Collects each login request subscription that loginWithEmail creates.
     */
    val subscriptions = CompositeSubscription()

    fun showLoginError(errorDescription: String) {
        view.showErrorDialog(resourceRetriever.getString(R.string.signuplogin_login_error), errorDescription)
    }

    fun showLoggingIn() {
        val loginStatusText = resourceRetriever.getString(R.string.signuplogin_logging_in)
        view.showProgress(loginStatusText, accentColor)
    }

    /**
     * Gives the smart-lock view contract the host activity, read from the view on every access.
     */
    override val activity: FragmentActivity
        get() = view.activity

    override fun onCredentialSaveFinished() {
        showLoggingIn()
        startLoginSync()
    }

    override fun onCredentialRetrieved(credential: Credential) {
        val username = credential.id
        val password = credential.password
        // A credential without a stored password is ignored, so no login starts and no progress is
        // shown.
        if (password != null) {
            loginWithEmail(username, password)
        }
    }

    fun startLoginSync() {
        // REPLACE means a second enqueue cancels the pending login sync and starts a new one.
        // onCredentialSaveFinished, which also shows progress, can enqueue it again after a
        // successful login has already done so.
        syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.LOGIN_SYNC.type, ExistingWorkPolicy.REPLACE)
    }

    fun onLoggedIn() {
        view.hideProgress()

        if (userDetails.hasCoachClubs) {
            view.goToHome()
        } else {
            // Without a coach club the session is ended again and the user sees an error
            scope.launch {
                // endSession runs inside the coroutine before the error is shown, so the dialog
                // appears only after the session has ended.
                sessionHandler.endSession()
                view.hideProgress()
                showLoginError(resourceRetriever.getString(R.string.no_coach_error))
            }
        }
    }

    fun loginWithEmail(email: String, password: String) {
        showLoggingIn()
        val loginSubscription = emailAccessRequester
                .requestAccess(email, password, null)
                .ioToMainSingle()
                .subscribeSingleAction(LoginEmailResponseAction(email, password))
        subscriptions.add(loginSubscription)
    }

    /**
     * Base result handler. Success only starts the sync, while failure builds a message, shows it
     * and may clear the saved credential. The class is open so LoginEmailResponseAction can add
     * success-only work after it.
     */
    open inner class AccessResponseAction : Action1<AccessResponse?> {
        inner class AccessException(message: String) : Exception(message)

        override fun call(accessResponse: AccessResponse?) {
            if (accessResponse != null && accessResponse.isSuccessful) {
                startLoginSync()
            } else {
                view.hideProgress()
                // Default message for a null response: the three resource strings joined by the
                // pattern into "A: B C". It is what the user sees only when accessResponse is
                // null.
                var errorMessage = String.format(
                        Locale.ENGLISH, "%s: %s %s",
                        resourceRetriever.getString(R.string.error),
                        resourceRetriever.getString(R.string.error_server_timeout),
                        resourceRetriever.getString(R.string.try_again_later)
                )
                if (accessResponse != null) {
                    // A non-null failure always replaces the default with the server message and
                    // records it as an AccessException. The two flags below may then override what
                    // is shown, and the device limit wins if both are set.
                    errorMessage = accessResponse.getMessage()
                    Logger.recordThrowable(AccessException(errorMessage))
                    if (accessResponse.isDeviceLimitReached) {
                        errorMessage = resourceRetriever.getString(R.string.sync_status_error_too_many_failed_logins)
                    } else if (accessResponse.isUnauthorized) {
                        errorMessage = resourceRetriever.getString(R.string.signuplogin_login_error_message)
                    }
                }
                showLoginError(errorMessage)
                if (view.isViewActive) {
                    googleSmartLockPresenter.deleteCredential()
                }
            }
        }
    }

    /**
     * Adds email-specific success handling on top of the base action, keeping email and password
     * so smart lock can save them after a successful login.
     */
    inner class LoginEmailResponseAction(val email: String, val password: String) : AccessResponseAction() {
        override fun call(accessResponse: AccessResponse?) {
            // The base call runs first, so the login sync is already enqueued before analytics and
            // credential saving.
            super.call(accessResponse)
            accessResponse?.run {
                if (isSuccessful) {
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(AnalyticsParameterEvent.METHOD, "email")
                    analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_LOGIN_SUCCESSFUL, builder)
                    if (view.isViewActive) {
                        googleSmartLockPresenter.saveCredential(email, password)
                    }
                }
            }

        }
    }

    /**
     * Contract the screen implements; isViewActive gates the smart-lock save and delete calls.
     */
    interface View {
        val activity: FragmentActivity
        val isViewActive: Boolean

        fun getMessage(): String?
        fun showProgress(text: String, accentColor: AccentColor)
        fun goToHome()
        fun hideProgress()
        fun showErrorDialog(title: String, description: String)
    }
}
