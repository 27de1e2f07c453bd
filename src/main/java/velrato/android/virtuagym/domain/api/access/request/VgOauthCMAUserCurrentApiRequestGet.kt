package velrato.android.virtuagym.domain.api.access.request

import velrato.android.common.data.AppPackage
import velrato.android.common.data.session.AuthType
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.api.user.request.CMAUserCurrentApiRequestGet

/**
 * Makes a request to the CMA API to check your credentials, using VG Oauth.
 */
class VgOauthCMAUserCurrentApiRequestGet(
        appPackage: AppPackage,
        deviceGuidToDeactivate: String?
) : CMAUserCurrentApiRequestGet(appPackage, BuildFlavourConfig.buildNumber, deviceGuidToDeactivate) {

    /**
     * Relies on the existing OAuth session instead of sending credentials, so no email or password
     * is taken.
     */
    override fun getAuthType(): AuthType {
        return AuthType.AUTH_TYPE_VG_OAUTH
    }
}
