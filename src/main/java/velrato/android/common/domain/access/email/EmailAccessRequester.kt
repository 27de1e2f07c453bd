package velrato.android.common.domain.access.email

import rx.Single
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.user.requester.UserRequester
import javax.inject.Inject

/**
 * Logs in and signs up with an email address and password, through the app's access requester.
 */
class EmailAccessRequester @Inject constructor() {

    @Inject
    lateinit var accessRequester: IAccessRequester

    @Inject
    lateinit var userRequester: UserRequester

    /**
     * @param deviceGuidToDeactivate the installation to swap out when the account has reached its
     * device limit, or null.
     */
    fun requestAccess(email: String, password: String, deviceGuidToDeactivate: String?): Single<AccessResponse> {
        return accessRequester.requestAccess(email, password, deviceGuidToDeactivate)
                .doOnSuccess { storeCredentials(email, password, it) }
    }

    /**
     * Creates or updates the account with these credentials, then logs in with it.
     */
    fun requestAccessWithOptions(email: String, password: String, activateMultiDevice: Boolean): Single<AccessResponse> {
        return accessRequester.requestAccessWithFlag(email, password, activateMultiDevice)
                .doOnSuccess { storeCredentials(email, password, it) }
    }

    /**
     * Granted access keeps the credentials and basic auth for the login sync and the later calls,
     * as the coach onboarding stores them; the account error that a refused attempt left no
     * longer holds for them.
     */
    private fun storeCredentials(email: String, password: String, accessResponse: AccessResponse) {
        if (accessResponse.isSuccessful) {
            VelratoAppBase.prefs.putBoolean("acount_error", false)
            VelratoAppBase.prefs.putString("profile.authtype", AuthType.AUTH_TYPE_BASIC_AUTH.toString())
            VelratoAppBase.prefs.setEmail(email)
            VelratoAppBase.prefs.setPassword(password)
        }
    }

    fun signUp(email: String, password: String, activateMultiDevice: Boolean): Single<AccessResponse> {
        return requestAccessWithOptions(email, password, activateMultiDevice)
    }
}
