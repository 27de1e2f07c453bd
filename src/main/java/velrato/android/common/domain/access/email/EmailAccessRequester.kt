package velrato.android.common.domain.access.email

import rx.Single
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
    }

    /**
     * Creates or updates the account with these credentials, then logs in with it.
     */
    fun requestAccessWithOptions(email: String, password: String, activateMultiDevice: Boolean): Single<AccessResponse> {
        return accessRequester.requestAccessWithFlag(email, password, activateMultiDevice)
    }

    fun signUp(email: String, password: String, activateMultiDevice: Boolean): Single<AccessResponse> {
        return requestAccessWithOptions(email, password, activateMultiDevice)
    }
}
