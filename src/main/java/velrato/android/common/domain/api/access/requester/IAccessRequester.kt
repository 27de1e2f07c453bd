/*
 * Declares three ways to get an AccessResponse: email and password with an optional secret, or a
 * token with club and expiry flag, both as Rx Singles, or a suspending call with an optional
 * token.
 */
package velrato.android.common.domain.api.access.requester

import velrato.android.common.domain.api.access.AccessResponse
import rx.Single

interface IAccessRequester {
    fun requestAccess(email: String, password: String, secret: String?): Single<AccessResponse>

    fun requestAccessWithFlag(authenticationToken: String, clubId: String, isPasswordExpired: Boolean?): Single<AccessResponse>

    suspend fun requestAccessSuspend(authenticationToken: String?): AccessResponse
}
