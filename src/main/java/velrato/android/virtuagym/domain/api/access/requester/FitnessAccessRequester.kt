package velrato.android.virtuagym.domain.api.access.requester

import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.extensions.await
import velrato.android.virtuagym.domain.api.access.request.BasicAuthCMAUserCurrentApiRequestGet
import velrato.android.virtuagym.domain.api.access.request.VgOauthCMAUserCurrentApiRequestGet
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import rx.Single

/**
 * Updated version of [AccessRequester] that checks the login authentication type.
 * For launchers that restrict login to members of the launcher's club, the user is requested with
 * BasicAuthCMAUserCurrentApiRequestGet or VgOauthCMAUserCurrentApiRequestGet.
 * Other launchers can rely on the default authentication of AccessRequester.
 */
class FitnessAccessRequester @Inject constructor() : AccessRequester() {

    /**
     * Club-restricted launchers check credentials with basic auth against the CMA user endpoint;
     * other launchers use the default flow.
     */
    override fun requestAccess(email: String, password: String, deviceGuidToDeactivate: String?): Single<AccessResponse> {
        val isLoginRestrictedToClub = resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)
        return if (isLoginRestrictedToClub) {
            val apiRequest = BasicAuthCMAUserCurrentApiRequestGet(appPackage, email, password, deviceGuidToDeactivate)
            executeUserCurrentRequest(apiRequest)
        } else {
            // The default flow is always given null, so the device to deactivate is passed on only
            // in the club-restricted branch.
            super.requestAccess(email, password, null)
        }
    }

    /**
     * Suspending variant for an existing OAuth session; the same resource flag picks the request
     * type.
     */
    override suspend fun requestAccessSuspend(deviceGuidToDeactivate: String?): AccessResponse {
        val isLoginRestrictedToClub = resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)
        return if (isLoginRestrictedToClub) {
            val apiRequest = VgOauthCMAUserCurrentApiRequestGet(appPackage, deviceGuidToDeactivate)
            // Bridges the Rx Single into the coroutine by awaiting its single result.
            executeUserCurrentRequest(apiRequest).await()
        } else {
            // As in requestAccess, the device GUID is dropped here and null is passed instead.
            super.requestAccessSuspend(null)
        }
    }
}
