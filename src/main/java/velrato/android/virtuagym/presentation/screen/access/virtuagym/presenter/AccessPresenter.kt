/*
 * Drives the email, OAuth and signup access screen: attemptLogin, loginWithEmail and
 * loginWithVgOauth send requests through accessModel, and each login result is passed to
 * handleAccessResponse. On failure that method shows the matching error on the View and ends the
 * session; on success it tracks analytics, calls onAccessGranted to start the login sync and may
 * save the credentials. Google Smart Lock callbacks re-enter the same flow: a retrieved credential
 * calls attemptLogin, and a finished save calls onAccessGranted. The Rx subscriptions share one
 * CompositeSubscription, which subscribe fills and unsubscribe clears. view and settings are
 * lateinit and must be assigned before any method that reads them.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.work.ExistingWorkPolicy
import com.google.android.gms.auth.api.credentials.Credential
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceListJsonModel
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.extensions.subscribeSingleAction
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter
import velrato.android.common.presentation.google.smartlock.view.GoogleSmartLockView
import velrato.android.logging.Logger
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.model.AccessModel
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.ActionDispatcher
import kotlinx.coroutines.launch
import javax.inject.Inject
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Acts as its own GoogleSmartLockView: it supplies the host activity and reacts to credential save
 * and retrieval through the overrides below.
 */
class AccessPresenter @Inject constructor() : Presenter(), GoogleSmartLockView {
    @Inject
    lateinit var accessModel: AccessModel

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var sessionHandler: SessionHandler

    @Inject
    lateinit var deviceRegistrationDataMapper: DeviceRegistrationDataMapper

    @Inject
    lateinit var googleSmartLockPresenter: GoogleSmartLockPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Read by almost every method here, so it must be assigned before the first call; otherwise
     * the lateinit access throws.
     */
    lateinit var view: View
    /**
     * Read by subscribe, unsubscribe, saveCredentials and the failure branch of
     * handleAccessResponse.
     */
    lateinit var settings: Settings
    var listener: Listener? = null
    /**
     * Becomes true only after a successful signup, and navigateAfterLogin passes it to the
     * onboarding screen.
     */
    var isNewlyRegistered = false

    /**
     * clear() in unsubscribe drops the current subscriptions but keeps the container usable, so a
     * later subscribe can add to it again.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Hold the last submitted credentials so the asynchronous response handlers can save them. An
     * empty email stops handleAccessResponse from saving.
     */
    var email = ""
    var password = ""

    fun attemptLogin(email: String, password: String, swapInstallationId: String? = null) {
        // The connectivity check runs before the fields are overwritten, so an offline attempt
        // keeps the previous email and password.
        if (!networkDetector.isConnected()) {
            view.showNoNetworkError()
            return
        }

        this.email = email
        this.password = password

        // Remember the test club when logging in with a test account
        if (view.isTestAccountCredentials(email, password)) {
            // The key is written only when hasTestAccount() is false, so a club id that is already
            // stored is kept.
            if (!VelratoAppBase.prefs.hasTestAccount()) {
                VelratoAppBase.prefs.putLong("test_account_club_id", BuildFlavourConfig.buildNumber.toLong())
            }
        } else {
            // Any other login removes the key, so the test club is remembered only while test
            // credentials are used.
            VelratoAppBase.prefs.remove("test_account_club_id")
        }

        loginWithEmail(email, password, swapInstallationId)
    }

    /**
     * A null response means no reply arrived and produces a connection error. A non-null failure
     * is tested in a fixed order: device limit, then swap list, then unauthorized, then a generic
     * message.
     */
    internal fun handleAccessResponse(response: AccessResponse?) {
        if (response == null || !response.isSuccessful) {
            view.hideProgress()
            // The session is ended in a launched coroutine, so the view updates below do not wait
            // for it.
            scope.launch {
                sessionHandler.endSession()
            }
            if (response != null) {
                Logger.recordThrowable(AccessException(response.getMessage()))

                if (response.isDeviceLimitReached) {
                    view.showAccountBlocked()
                } else if ((response.devicesToSwap?.deviceList?.installsAvailableForSwap?.size ?: -1) >= 0) {
                    view.showLimitedDevices(response.getMessage(), response.devicesToSwap!!.deviceList!!)
                } else if (response.isUnauthorized) {
                    view.showDeviceLimitError()
                } else {
                    val message = response.getMessage()
                    view.showError(message)
                }
            } else {
                view.showConnectionError()
            }

            // Every failure deletes the stored Smart Lock credential when either Smart Lock
            // setting is on.
            if (settings.smartLockEnabled) {
                googleSmartLockPresenter.deleteCredential()
            }
        } else {
            // A successful response must carry a user, because of the non-null assert. A user with
            // no club ids is handed to the closure instead of taking the login path.
            if (response.user!!.clubIds.isEmpty()) {
                scope.launch(block = AccessPresenterHandleEndUserRequestsAccessInCmaClosure(this))
            } else {
                val parameterBuilder = AnalyticsParameterBuilder()
                parameterBuilder.addParameter(AnalyticsParameterEvent.METHOD, "email")
                analyticsInteractor.trackActionWithParameters(
                    AnalyticsEvent.ACTION_LOGIN_SUCCESSFUL,
                    parameterBuilder
                )

                // The login sync starts before the credentials are saved; signup does these in the
                // opposite order.
                onAccessGranted()

                // The OAuth path never sets email, so on a fresh presenter nothing is saved.
                if (email.isNotEmpty()) {
                    saveCredentials(email, password)
                }
            }
        }
    }

    /**
     * Loads the device registration and enqueues the unique login sync only when that load
     * succeeds; nothing is enqueued on error. REPLACE means a second call replaces a pending sync
     * of the same name instead of adding another.
     */
    fun onAccessGranted() {
        val subscription = deviceRegistrationDataMapper
            .loadRegistration()
            .subscribeOnSuccess {
                syncWorkerManager.enqueueUniqueSync(
                    FitnessSyncWorkerType.LOGIN_SYNC.type,
                    ExistingWorkPolicy.REPLACE
                )
            }

        subscriptions.add(subscription)
    }

    /**
     * Users of a non-fitness club are navigated to the home screen.
     * Otherwise, the user is navigated to the fitness onboarding screen.
     */
    fun navigateAfterLogin() {
        view.hideProgress()

        // Non-fitness clubs go straight home; all others go to fitness onboarding.
        if (clubFeatures.isNonFitnessClub()) {
            navigator.openHome()
        } else {
            val onboardingIntent = Intent(navigator.activity, FitnessOnboardingActivity::class.java)
            onboardingIntent.putExtra(
                "extra_is_newly_registered_user",
                isNewlyRegistered
            )
            // CLEAR_TOP removes any activities above an onboarding instance that is already in the
            // task, instead of stacking a new one on them.
            onboardingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
            navigator.activity.startActivity(onboardingIntent)
            // Replaces the default transition with a fade; it must follow startActivity to affect
            // it.
            navigator.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    fun signupWithEmail(email: String, password: String) {
        if (!networkDetector.isConnected()) {
            view.showNoNetworkError()
            return
        }

        this.email = email
        this.password = password

        // Signup uses its own loading indicator, which SignupEmailResponseAction later replaces
        // with showProgress on success.
        view.showSignupLoading()

        val subscription = accessModel.emailAccessRequester
            .requestAccessWithOptions(email, password, true)
            .subscribeSingleAction(SignupEmailResponseAction())

        subscriptions.add(subscription)
    }

    //region Lifecycle
    fun subscribe() {
        // Preloading runs only when the Settings enable it.
        if (settings.autoPreloadEnabled) {
            scope.launch(block = AccessPresenterPreloadClosure(this))
        }
        subscriptions.add(syncBus.subscribeSyncFinished(AccessPresenterSubscribeToOnSyncFinishedSubscriptionClosure(this)))
        // The dispatcher is an Action1<Any?>; SyncBus takes an Action1<HttpError>.
        @Suppress("UNCHECKED_CAST")
        subscriptions.add(syncBus.subscribeHttpError(ActionDispatcher(accessPresenter = this) as Action1<HttpError>))

        // A user who is already subscribed skips the form and is navigated at once.
        if (userDetails.isSubscribed) {
            navigateAfterLogin()
        }

        analyticsInteractor.trackScreen(AnalyticsScreen.FITNESS_ACCESS)
    }


    fun unsubscribe() {
        // Disposes the login, signup, registration and SyncBus subscriptions. Coroutines launched
        // on scope are not affected.
        subscriptions.clear()
        if (settings.smartLockEnabled) {
            googleSmartLockPresenter.disconnectClient()
        }
    }

    //endregion

    //region GoogleSmartLock Presentation

    override val activity: FragmentActivity
        get() = view.getHostActivity()

    /**
     * After a save that follows a login or signup, this is the second call to onAccessGranted.
     * REPLACE keeps a single login sync.
     */
    override fun onCredentialSaveFinished() {
        view.showProgress()

        onAccessGranted()
    }

    /**
     * The credential id is used as the email. A credential without a password is ignored, so no
     * login is attempted.
     */
    override fun onCredentialRetrieved(credential: Credential) {
        val password = credential.password
        val email = credential.id

        if (password != null) {
            attemptLogin(email, password)
        }
    }

    fun saveCredentials(email: String, password: String) {
        if (settings.smartLockSavingEnabled) {
            googleSmartLockPresenter.saveCredential(email, password)
        }
    }

    //endregion

    //region User Actions

    fun loginWithEmail(emailAddress: String, password: String, swapInstallationId: String?) {
        view.showProgress()
        val subscription = accessModel.emailAccessRequester
            .requestAccess(emailAddress, password, swapInstallationId)
            .ioToMainSingle()
            .subscribeSingleAction(LoginEmailResponseAction())

        subscriptions.add(subscription)
    }

    /**
     * Skips the connectivity check and does not set email or password, so a successful OAuth login
     * saves no Smart Lock credential unless earlier values remain.
     */
    fun loginWithVgOauth(authCode: String?) {
        view.showProgress()

        scope.launch {
            // A null code (the CMA token callback, after the AuthState is stored) is sent as an
            // empty code; the access request reads the stored OAuth session.
            val response = accessModel.vgOauthAccessRequester.requestAccess(authCode.orEmpty())
            handleAccessResponse(response)
        }
    }

    //region Inner Classes
    inner class SignupEmailResponseAction : Action1<AccessResponse> {
        /**
         * Signup results are handled here rather than in handleAccessResponse, so a failed signup
         * does not end the session or delete a Smart Lock credential.
         */
        override fun call(response: AccessResponse?) {
            if (response == null) {
                view.hideProgress()
                view.showConnectionError()
            } else {
                view.hideProgress()
                // The response message is recorded for every non-null response, successful or not.
                Logger.recordThrowable(SignupException(response.getMessage()))
                if (response.isSuccessful) {
                    isNewlyRegistered = true
                    val parameterBuilder = AnalyticsParameterBuilder()
                    parameterBuilder.addParameter(AnalyticsParameterEvent.METHOD, "email")
                    analyticsInteractor.trackActionWithParameters(
                        AnalyticsEvent.ACTION_SIGNUP_SUCCESSFUL,
                        parameterBuilder
                    )

                    // The credentials are saved before onAccessGranted, which is the opposite
                    // order to login.
                    saveCredentials(email, password)

                    view.showProgress()

                    onAccessGranted()
                } else if (response.isAlreadyInUse) {
                    view.showVerificationNeeded()
                } else {
                    view.showError(response.getMessage())
                }
            }
        }

        inner class SignupException(message: String) : Exception(message)
    }

    inner class LoginEmailResponseAction : Action1<AccessResponse> {
        override fun call(response: AccessResponse?) {
            handleAccessResponse(response)
        }
    }

    inner class AccessException(message: String) : Exception(message)
    //endregion

    interface Listener {
        fun onRequested(callback: () -> Unit)
    }

    class Settings {
        var autoPreloadEnabled = false
        var smartLockSavingEnabled = false
        var smartLockAutoLoginEnabled = false
        var smartLockEnabled = false

        @JvmOverloads
        constructor(
            isAutoPreloadEnabled: Boolean = false,
            isGoogleSmartLockSavingEnabled: Boolean = false,
            isGoogleSmartLockAutoLoginEnabled: Boolean = false
        ) {
            autoPreloadEnabled = isAutoPreloadEnabled
            smartLockSavingEnabled = isGoogleSmartLockSavingEnabled
            smartLockAutoLoginEnabled = isGoogleSmartLockAutoLoginEnabled
            // The value is derived once, at construction. For example, saving true and auto-login
            // false gives true. Later changes to the other two fields do not update it.
            smartLockEnabled = smartLockAutoLoginEnabled || smartLockSavingEnabled
        }

        /**
         * Holds mutable process-wide defaults that build() reads at call time, so they must be set
         * before building.
         */
        companion object Builder {
            @JvmField
            var defaultAutoPreload = false

            @JvmField
            var defaultSmartLockSaving = false

            @JvmField
            var defaultSmartLockAutoLogin = false

            fun build(): Settings {
                return Settings(defaultAutoPreload, defaultSmartLockSaving, defaultSmartLockAutoLogin)
            }
        }
    }

    interface View {

        fun isTestAccountCredentials(email: String?, password: String?): Boolean
        fun showProgress()
        fun hideProgress()
        fun isAccessAllowed(): Boolean
        val message: String

        fun showLimitReached()
        fun showAccountBlocked()
        fun showDeviceSwapOption(device: InstallAvailableForSwapJsonModel)
        fun showMessage(message: String)
        fun showError(message: String?)
        fun showSignupError()
        fun showDeviceLimitError()
        fun showLimitedDevices(message: String, list: LimitedDeviceListJsonModel)
        fun showNoNetworkError()
        fun showPasswordExpired()
        fun showVerificationNeeded()
        fun showConnectionError()
        fun showSignupLoading()
        fun getHostActivity(): FragmentActivity
    }
}
