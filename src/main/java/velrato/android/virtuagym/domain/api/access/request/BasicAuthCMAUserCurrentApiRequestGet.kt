/*
 * Supplies basic-auth credentials to the current-user request: the auth type selects basic auth,
 * and the email and password fill the username and password. The build number comes from
 * BuildFlavourConfig, and the app package and device GUID pass through to the superclass.
 */
package velrato.android.virtuagym.domain.api.access.request

import velrato.android.common.data.AppPackage
import velrato.android.common.data.session.AuthType
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.api.user.request.CMAUserCurrentApiRequestGet

/**
 * Makes a request to the CMA API to check your credentials, using basic HTTP auth.
 */
class BasicAuthCMAUserCurrentApiRequestGet(
        appPackage: AppPackage,
        private val email: String,
        private val password: String,
        deviceGuidToDeactivate: String?
) : CMAUserCurrentApiRequestGet(appPackage, BuildFlavourConfig.buildNumber, deviceGuidToDeactivate) {

    override fun getAuthType(): AuthType {
        return AuthType.AUTH_TYPE_BASIC_AUTH
    }

    override fun getUsername(): String {
        return email
    }

    override fun getPassword(): String {
        return password
    }
}
