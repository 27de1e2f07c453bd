/*
 * Passes the authorization code, which may be null, to the injected access requester's suspending
 * call and returns its response unchanged, storing no credentials.
 */
package velrato.android.common.domain.access.vg_oauth

import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.user.requester.UserRequester
import javax.inject.Inject

/**
 * Logs in with the authorization code that the Virtuagym OAuth screen returns.
 */
class VgOauthAccessRequester @Inject constructor() {

    /**
     * Both requesters are lateinit fields, so requestAccess must not run before injection.
     */
    @Inject
    lateinit var accessRequester: IAccessRequester

    @Inject
    lateinit var userRequester: UserRequester

    suspend fun requestAccess(authCode: String?): AccessResponse? {
        return accessRequester.requestAccessSuspend(authCode)
    }
}
